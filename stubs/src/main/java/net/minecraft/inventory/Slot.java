// Stand-in for Minecraft's Slot: one slot of an inventory, placed in a container's screen.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

    public final IInventory field_75224_c;
    private final int slotIndex;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    /**
     * Unlike Minecraft's, this does not also mark the inventory as changed.
     */
    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(slotIndex, amount);
    }

    /** Whether the player may take this slot's stack. */
    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    /**
     * Empty here; Minecraft's version marks the slot's inventory as changed.
     */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
    }

    public int getSlotIndex() {
        return slotIndex;
    }
}
