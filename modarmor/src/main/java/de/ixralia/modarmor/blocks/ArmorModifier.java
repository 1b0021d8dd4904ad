/*
 * Block that owns a TileEntityArmorModifier. func_149915_a creates that tile entity, and
 * func_180639_a opens the mod's armor-modifier GUI at the block's coordinates. If the tile entity
 * is an IInventory, func_180663_b empties slots 2 and 12 and then spills the rest of its inventory
 * into the world. func_180650_b fetches the tile entity again and sets it back at the same
 * position.
 */
package de.ixralia.modarmor.blocks;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ArmorModifier extends BlockContainer {

    /**
     * Suffix passed to the constructor; getName returns it, and it is appended to m0diarm0r_ for
     * func_149663_c.
     */
    protected String name;

    public ArmorModifier(String name) {
        super(Material.field_151575_d);
        this.func_149711_c(1.0F);
        this.name = name;
        this.func_149647_a(ModArmMod.modArmTab);
        func_149663_c("m0diarm0r_" + name);
        FMLCommonHandler.instance().getEffectiveSide();
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityArmorModifier();
    }

    /**
     * Passes ModArmMod.ArmorModifierGuiID and the block's integer x, y and z to openGui; super is
     * still called, but its result is discarded and true is always returned.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        player.openGui(ModArmMod.instance, ModArmMod.ArmorModifierGuiID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        super.func_180639_a(world, pos, state, player, side, hitX, hitY, hitZ);
        return true;
    }

    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
    }

    public String getName() {
        return name;
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(world, pos, state, rand);
        TileEntity tileentity = world.func_175625_s(pos);
        tileentity.func_145829_t();
        world.func_175690_a(pos, tileentity);
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // Clearing has to come before func_180175_a, or slots 2 and 12 would be spilled with the
        // rest; tile entities that are not IInventory go straight to super.
        if (tileEntity instanceof IInventory) {
            // slots 2 and 12 only show what taking them would give
            ((IInventory) tileEntity).func_70299_a(2, null);
            ((IInventory) tileEntity).func_70299_a(12, null);
            InventoryHelper.func_180175_a(world, pos, (IInventory) tileEntity);
        }
        super.func_180663_b(world, pos, state);
    }

    public int func_149645_b() {
        return 3;
    }


}
