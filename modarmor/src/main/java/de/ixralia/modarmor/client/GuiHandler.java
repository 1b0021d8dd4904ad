/*
 * Maps gui ids to the server container and the client screen that Forge pairs when a gui opens.
 * Both sides look up the tile entity at the given x, y, z.
 */
package de.ixralia.modarmor.client;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.container.ContainerArmorModifier;
import de.ixralia.modarmor.gui.GuiArmor;
import de.ixralia.modarmor.gui.GuiArmorModifier;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID == ModArmMod.ArmorModifierGuiID) {
            // The cast throws if a different kind of tile entity sits at the position.
            return new ContainerArmorModifier(player.field_71071_by, (TileEntityArmorModifier) world.func_175625_s(new BlockPos(x, y, z)));
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        if (ID == ModArmMod.ArmorModifierGuiID) {
            return new GuiArmorModifier(player.field_71071_by, (TileEntityArmorModifier) world.func_175625_s(new BlockPos(x, y, z)));
        }
        // The armor gui has no server part: for this id the server returns null, so it runs on the
        // client only.
        if (ID == ModArmMod.ArmorGuiID) {
            return new GuiArmor(player);
        }
        return null;
    }
}
