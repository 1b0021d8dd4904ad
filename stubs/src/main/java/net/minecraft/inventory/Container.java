// Stand-in for Minecraft's Container: the slots of an open inventory screen and what a click on them does.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public List<Slot> field_75151_b = new ArrayList<Slot>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Always null here; Minecraft's default returns the stack in that slot.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return null;
    }

    /** A click on a slot: mode 0 picks up or puts down (button 0 all, 1 half or one), mode 1 is a shift-click;
     * nothing is taken from a slot that refuses it. */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        Slot slot = field_75151_b.get(slotId);
        if (mode == 1) return slot.func_82869_a(player) ? func_82846_b(player, slotId) : null;
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack held = inventory.func_70445_o();
        ItemStack inSlot = slot.func_75211_c();
        if (inSlot == null && held != null && slot.func_75214_a(held)) {
            slot.func_75215_d(held.func_77979_a(button == 0 ? held.field_77994_a : 1));
            if (held.field_77994_a == 0) inventory.func_70437_b(null);
        } else if (inSlot == null || !slot.func_82869_a(player)) {
            return null;
        } else if (held == null) {
            inventory.func_70437_b(slot.func_75209_a(button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2));
            slot.func_82870_a(player, inventory.func_70445_o());
        } else if (slot.func_75214_a(held)) {
            if (ItemStack.func_179545_c(inSlot, held) && ItemStack.func_77970_a(inSlot, held)) {
                int moved = Math.max(0, Math.min(button == 0 ? held.field_77994_a : 1, inSlot.func_77976_d() - inSlot.field_77994_a));
                inSlot.field_77994_a += moved;
                held.field_77994_a -= moved;
                if (held.field_77994_a == 0) inventory.func_70437_b(null);
            } else {
                slot.func_75215_d(held);
                inventory.func_70437_b(inSlot);
            }
        }
        return inSlot == null ? null : inSlot.func_77946_l();
    }

    /** Moves the stack into the slots start to end - 1: first onto equal stacks, then into empty slots. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && stack.field_77994_a > 0; k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack inSlot = slot.func_75211_c();
                if (pass == 0 && inSlot != null && ItemStack.func_179545_c(inSlot, stack) && ItemStack.func_77970_a(inSlot, stack)) {
                    int moved = Math.max(0, Math.min(stack.field_77994_a, inSlot.func_77976_d() - inSlot.field_77994_a));
                    inSlot.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                    merged |= moved > 0;
                } else if (pass == 1 && inSlot == null && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    merged = true;
                }
            }
        }
        return merged;
    }
}
