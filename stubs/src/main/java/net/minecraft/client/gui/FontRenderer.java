// Stand-in for Minecraft's FontRenderer: measures text (6 pixels a character, colour codes aside) and keeps what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    /** What was drawn, in order. */
    public final List<Drawn> drawn = new ArrayList<Drawn>();

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(new Drawn(text, x, y, color));
        return x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : text.replaceAll("\u00a7.", "").length() * 6;
    }

    public static class Drawn {

        public final String text;
        public final int x, y, color;

        Drawn(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return text + " @" + x + "," + y;
        }
    }
}
