/*
 * Item form of a block that adds a Research State line to its tooltip from the stack's NBT.
 */
package de.ixralia.modarmor.blocks;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemArmorModifier extends ItemBlock {


	public ItemArmorModifier(Block block) {
		super(block);
		func_77655_b("ItemArmorModifier");
		func_77625_d(1);
	}

	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		return super.func_77659_a(itemStackIn, worldIn, playerIn);
	}

	public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
		// Stacks without an NBT compound get no line; a compound lacking Research shows 0, since a
		// missing integer key reads as 0.
		if (stack.func_77978_p() != null) {
			NBTTagCompound compound = stack.func_77978_p();
			tooltip.add("Research State: " + compound.func_74762_e("Research"));
		}
	}
}
