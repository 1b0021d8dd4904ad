/*
 * Keeps a fixed-size array of item stacks as a block's inventory and implements the sided
 * inventory methods directly on that array, sized once by the constructor. Writes clamp stack size
 * to func_70297_j_. Side insertion follows func_94041_b, while side extraction and player use both
 * read the single allowInteracting flag.
 */
package de.ixralia.modarmor.tileentity;

import de.ixralia.modarmor.advanced.AdvancedContainer;
import de.ixralia.modarmor.items.ItemStackSaver;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class AdvancedTileEntity extends TileEntity implements ISidedInventory {

    /**
     * Base tile entity for the advanced container system. Subclasses react to specialEvent(int id, Object data),
     * and may change the stack limit (func_70297_j_()), the name (func_70005_c_()) and which items
     * may be put into a slot (func_94041_b). Insertion and extraction from the sides follow
     * func_94041_b and allowInteracting.
     */

    public AdvancedContainer container;

    //Extra data that subclasses can store alongside the slots
    public Object[] specialObject = new Object[20];

    public boolean allowInteracting = true;

    public ItemStack[] slots;

    protected String customName;

    /**
     * Static, so one ItemStackSaver is shared by every instance of every subclass.
     */
    public static ItemStackSaver iss = new ItemStackSaver(20);

    public AdvancedTileEntity(int count) {
        // Slots start null, and the methods below treat null as an empty slot; the count fixes the
        // inventory size for the object's lifetime.
        slots = new ItemStack[count];
    }

    public void specialEvent(int id, Object data) {
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate) {
        return true;
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return slots[i];
    }

    @Override
    public ItemStack func_70298_a(int i, int j) {
        // Removes up to j items from slot i. With 10 items and j = 4, func_77979_a splits 4 off
        // and 6 stay in the slot. With 3 items and j = 4, the slot's own stack object is returned
        // and the slot is emptied.
        if (slots[i] != null) {
            ItemStack stack;
            if (slots[i].field_77994_a <= j) {
                stack = slots[i];
                slots[i] = null;
                return stack;
            }
            stack = slots[i].func_77979_a(j);
            // Clears the slot if the split left nothing, so no zero-sized stack stays in it.
            if (slots[i].field_77994_a == 0) {
                slots[i] = null;

            }

            return stack;
        } else {
            return null;
        }

    }

    @Override
    public ItemStack func_70304_b(int i) {
        // Empties slot i and returns the very stack object that was stored there.
        if (slots[i] != null) {
            ItemStack stack = slots[i];
            slots[i] = null;
            return stack;

        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a(int i, ItemStack itemstack) {
        slots[i] = itemstack;
        // The passed stack itself is stored and then shrunk in place, so with the default limit a
        // stack of 80 becomes 64 and the caller's object changes too.
        if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_()) {
            itemstack.field_77994_a = this.func_70297_j_();
        }

    }

    @Override
    public String func_70005_c_() {
        // Falls back to the fixed name when customName is null or empty.
        return this.func_145818_k_() ? this.customName : "Gun Modifier";
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName != null && this.customName.length() > 0;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public int[] func_180463_a(EnumFacing side) {
        // The empty array lists no slots for any side.
        return new int[0];
    }

    @Override
    public boolean func_180462_a(int i, ItemStack itemstack, EnumFacing side) {
        return this.func_94041_b(i, itemstack);
    }

    @Override
    public boolean func_180461_b(int i, ItemStack itemstack, EnumFacing j) {
        // Extraction ignores the slot, stack and side and depends on the flag alone.
        return this.allowInteracting;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityplayer) {
        return this.allowInteracting;
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemstack) {
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {

    }

    @Override
    public void func_174886_c(EntityPlayer player) {

    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {

    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {

    }

    @Override
    public IChatComponent func_145748_c_() {
        return null;
    }
}
