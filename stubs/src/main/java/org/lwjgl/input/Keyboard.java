// Stand-in for LWJGL's Keyboard: the game's keyboard, whose keys the stand-in holds down or lets go.
package org.lwjgl.input;

public class Keyboard {

    public static final int KEY_SPACE = 57;

    private static final boolean[] down = new boolean[256];

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static void setKeyDown(int key, boolean isDown) {
        down[key] = isDown;
    }
}
