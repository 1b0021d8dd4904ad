/*
 * Sets the creative tab, the prefixed name and the stack size. On the client side only, it also
 * registers the item's inventory model at metadata 0, since the model registry belongs to the
 * client.
 */
package de.ixralia.modarmor.items;

import de.ixralia.modarmor.ModArmMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class BasicItem extends Item {

    public BasicItem(String name, int maxStackSize) {
        this.func_77637_a(ModArmMod.modArmTab);
        this.func_77655_b("m0diarm0r_" + name);
        this.func_77625_d(maxStackSize);
        Side side = FMLCommonHandler.instance().getEffectiveSide();
        if (side == Side.CLIENT) {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("m0diarm0r:" + name, "inventory"));
        }
    }
}
