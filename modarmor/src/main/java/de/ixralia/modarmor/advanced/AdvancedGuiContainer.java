/*
 * Lets a container screen switch between gui states: setGuiState swaps the screen's button list
 * for the chosen state's buttons and has that state move the tile entity slots, so only its slots
 * stay in place. Frames and left clicks are then routed to the active state's buttons through the
 * two hooks a subclass supplies.
 */
package de.ixralia.modarmor.advanced;

import de.ixralia.modarmor.slot.GuiStateContainer;
import de.ixralia.modarmor.tileentity.AdvancedTileEntity;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * Container screen made of gui states: only the buttons and tile entity slots of the active state are shown and used.
 */

public abstract class AdvancedGuiContainer extends GuiContainer {

    /**
     * Tile Entity connected with this screen
     */
    public AdvancedTileEntity tileEntity;

    /**
     * Player this screen serves
     */
    public EntityPlayer theUser;

    /**
     * Indexed by state id. It must hold an entry at the active index, which starts at 0, before
     * the first frame or click.
     */
    public ArrayList<GuiStateContainer> guiStates = new ArrayList<GuiStateContainer>();

    private int activeGuiState;

    public AdvancedGuiContainer(Container container, EntityPlayer user) {
        super(container);
        this.theUser = user;
    }

    public void setGuiState(int id) {
        activeGuiState = id;
        field_146292_n.clear();
        field_146292_n.addAll(guiStates.get(id).buttonList);
        guiStates.get(id).showSlots();
    }

    public int getActiveGuiState() {
        return activeGuiState;
    }

    public abstract void onButtonPressed(int StateID, AdvancedGuiButton button);

    /**
     * Does nothing by default. It is called in every frame for each visible button under the
     * cursor.
     */
    public void onHoveredOverButton(int StateID, AdvancedGuiButton button, int mouseX, int mouseY) {
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Super draws first, so whatever the hover hook draws lands on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (AdvancedGuiButton button : guiStates.get(activeGuiState).buttonList) {
            if (button.isUnderMouse(mouseX, mouseY)) onHoveredOverButton(activeGuiState, button, mouseX, mouseY);
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (AdvancedGuiButton button : guiStates.get(activeGuiState).buttonList) {
            if (mouseButton == 0 && button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                onButtonPressed(activeGuiState, button);
                // Returning here keeps the click from reaching super's handling. Right clicks and
                // clicks beside the buttons still go on to it.
                return;
            }
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
}
