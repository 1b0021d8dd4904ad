// Stand-in for Minecraft's ItemArmor: a piece of armor; right click puts it on when that armor slot is free.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {

    /** 0 helmet, 1 chestplate, 2 leggings, 3 boots */
    public final int field_77881_a;
    public final int field_77879_b;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.field_77881_a = armorType;
        this.field_77879_b = material.reductionAmounts[armorType];
        this.func_77625_d(1);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        int slot = 3 - field_77881_a;
        if (player.field_71071_by.field_70460_b[slot] == null) {
            player.field_71071_by.field_70460_b[slot] = stack.func_77946_l();
            stack.field_77994_a = 0;
        }
        return stack;
    }

    public enum ArmorMaterial {
        LEATHER(1, 3, 2, 1);

        final int[] reductionAmounts;

        ArmorMaterial(int... reductionAmounts) {
            this.reductionAmounts = reductionAmounts;
        }
    }
}
