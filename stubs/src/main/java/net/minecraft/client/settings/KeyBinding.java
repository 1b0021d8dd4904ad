// Stand-in for Minecraft's KeyBinding: a named key that counts its presses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {

    private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<KeyBinding>();

    private final String keyDescription;
    private final int keyCode;
    private final String keyCategory;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        KEYBIND_ARRAY.add(this);
    }

    /**
     * Counts a press on every binding with that code, 0 included; Minecraft looks up one binding
     * per key code and ignores code 0.
     */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : KEYBIND_ARRAY) {
            if (binding.keyCode == keyCode) binding.pressTime++;
        }
    }

    /** Whether a press is left to handle; takes it. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return keyDescription;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
