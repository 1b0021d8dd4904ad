/*
 * Groups one background texture with a list of buttons as one state of an AdvancedGuiScreen.
 * renderBackroundState hands the texture to the Minecraft client, and renderScreen draws each
 * button in list order at the mouse position.
 */
package de.ixralia.modarmor.slot;

import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.advanced.AdvancedGuiScreen;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiState {
    public ResourceLocation texture;
    public ArrayList<AdvancedGuiButton> buttonList = new ArrayList<AdvancedGuiButton>();
    private AdvancedGuiScreen gui;

    public GuiState(AdvancedGuiScreen gui, ResourceLocation texture, AdvancedGuiButton... buttons) {
        this.texture = texture;
        // Copies the varargs into buttonList, so buttons added to the list later do not touch the
        // caller's array.
        for (int i = 0; i < buttons.length; i++) {
            buttonList.add(buttons[i]);
        }
        this.gui = gui;
    }

    /**
     * Hands the texture to the client's field_71446_o and draws nothing itself.
     */
    public void renderBackroundState() {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
    }

    public void renderScreen(int mouseX, int mouseY) {
        for (int k = 0; k < this.buttonList.size(); ++k) {
            buttonList.get(k).func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
        }
    }
}
