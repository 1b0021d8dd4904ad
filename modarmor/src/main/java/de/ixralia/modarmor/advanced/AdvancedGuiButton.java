package de.ixralia.modarmor.advanced;

import net.minecraft.client.gui.GuiButton;

/**
 * Button of a gui state: it can be put out of sight and reach and brought back to its place.
 */

public class AdvancedGuiButton extends GuiButton {

    private final int normalX;
    private final int normalY;

    public AdvancedGuiButton(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
        this.normalX = x;
        this.normalY = y;
    }

    public void setNormal() {
        field_146128_h = normalX;
        field_146129_i = normalY;
        field_146125_m = true;
    }

    /**
     * Moves the button far off screen and hides it, so neither drawing nor isUnderMouse reacts to
     * it; setNormal restores the constructor position.
     */
    public void shootToMoon() {
        field_146128_h = -10000;
        field_146129_i = -10000;
        field_146125_m = false;
    }

    public boolean isUnderMouse(int mouseX, int mouseY) {
        // Right and bottom edges are exclusive.
        return field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
