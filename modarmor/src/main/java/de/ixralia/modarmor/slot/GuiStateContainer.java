/*
 * Records where each tile entity slot of the screen's container sits when the state is built.
 * showSlots then puts the state's listed slots back there and moves the rest off screen; player
 * slots are never moved.
 */
package de.ixralia.modarmor.slot;

import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.advanced.AdvancedGuiContainer;
import de.ixralia.modarmor.tileentity.AdvancedTileEntity;

import java.util.HashMap;

import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

/**
 * Gui state of a container screen: while it is active only the listed slots of the tile entity are shown and usable.
 */

public class GuiStateContainer extends GuiState {
    private int[] slotIDs;
    private HashMap<Slot, int[]> places = new HashMap<Slot, int[]>();

    public GuiStateContainer(AdvancedTileEntity tileEntity, AdvancedGuiContainer gui, ResourceLocation texture, int[] slotIDs, AdvancedGuiButton... buttons) {
        super(null, texture, buttons);
        this.slotIDs = slotIDs;
        // This must run before any state has moved slots, or -10000 would be recorded as the home
        // position.
        for (Slot slot : gui.field_147002_h.field_75151_b) {
            if (slot.field_75224_c == tileEntity) places.put(slot, new int[]{slot.field_75223_e, slot.field_75221_f});
        }
    }

    public void showSlots() {
        for (Slot slot : places.keySet()) {
            boolean shown = false;
            for (int id : slotIDs) {
                shown |= id == slot.getSlotIndex();
            }
            // Example: with slotIDs {0, 1}, the slot of index 5 goes to -10000, -10000, while
            // index 1 returns to its recorded place.
            slot.field_75223_e = shown ? places.get(slot)[0] : -10000;
            slot.field_75221_f = shown ? places.get(slot)[1] : -10000;
        }
    }
}
