// Stand-in for Minecraft's Gui: drawing of text and texture parts.
package net.minecraft.client.gui;

public class Gui {

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x, y, color);
    }

    /**
     * Draws nothing here, unlike Minecraft, which draws the texture part.
     */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }
}
