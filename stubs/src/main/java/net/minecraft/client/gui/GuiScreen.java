// Stand-in for Minecraft's GuiScreen (with Forge's hovering text): a screen with buttons.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    public int field_146294_l;
    public int field_146295_m;
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** A mouse click at x, y: presses the button under the mouse. */
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
                return;
            }
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /**
     * Draws nothing here, where Minecraft draws a background behind the screen.
     */
    public void func_146278_c(int tint) {
    }

    /**
     * Writes only the lines, 10 pixels apart; Minecraft also draws the tooltip box and moves it to
     * stay on screen.
     */
    public void drawHoveringText(List<String> textLines, int x, int y, FontRenderer font) {
        for (int i = 0; i < textLines.size(); i++) {
            font.func_78276_b(textLines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }

    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }
}
