/*
 * Gives a plain screen the same state switching as the container screen, but without slots.
 * setGuiState only swaps the button list, the active state draws the whole screen, and left clicks
 * reach only its buttons.
 */
package de.ixralia.modarmor.advanced;

import de.ixralia.modarmor.slot.GuiState;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Screen made of gui states: only the buttons of the active state are shown and pressed.
 */

public abstract class AdvancedGuiScreen extends GuiScreen {

    /**
     * Player this screen serves
     */
    public EntityPlayer theUser;

    /**
     * Indexed by state id. It needs an entry at the active index, which starts at 0, before the
     * first frame.
     */
    public ArrayList<GuiState> guiStates = new ArrayList<GuiState>();

    private int activeGuiState;

    public AdvancedGuiScreen(EntityPlayer user) {
        this.theUser = user;
    }

    public void setGuiState(int id) {
        activeGuiState = id;
        field_146292_n.clear();
        field_146292_n.addAll(guiStates.get(id).buttonList);
    }

    public int getActiveGuiState() {
        return activeGuiState;
    }

    public abstract void onButtonPressed(int StateID, AdvancedGuiButton button);

    public void onHoveredOverButton(int StateID, AdvancedGuiButton button, int mouseX, int mouseY) {
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Super is not called, so everything on screen comes from the state's renderScreen.
        guiStates.get(activeGuiState).renderScreen(mouseX, mouseY);
        for (AdvancedGuiButton button : guiStates.get(activeGuiState).buttonList) {
            if (button.isUnderMouse(mouseX, mouseY)) onHoveredOverButton(activeGuiState, button, mouseX, mouseY);
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Only a left click on a button that passes the library's press check counts. Any other
        // click is dropped, since super is never called.
        for (AdvancedGuiButton button : guiStates.get(activeGuiState).buttonList) {
            if (mouseButton == 0 && button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                onButtonPressed(activeGuiState, button);
                return;
            }
        }
    }
}
