/*
 * Stores item stacks by index in a fixed-size array: each stack passes through
 * ItemStack.func_77944_b with a func_74737_b duplicate of its tag attached, and reads pass through
 * func_77944_b again.
 */
package de.ixralia.modarmor.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStackSaver {

    private ItemStack[] savedItemStacks;

    public ItemStackSaver(int size) {
        savedItemStacks = new ItemStack[size];
    }

    /**
     * number must lie between 0 and size minus 1, and itemstack must carry a tag, because its tag
     * is read without a check.
     */
    public void setItemStack(ItemStack itemstack, int number) {
        savedItemStacks[number] = ItemStack.func_77944_b(itemstack);
        savedItemStacks[number].func_77982_d((NBTTagCompound) itemstack.func_77978_p().func_74737_b());
    }

    public ItemStack getItemStack(int number) {
        return ItemStack.func_77944_b(savedItemStacks[number]);
    }
}
