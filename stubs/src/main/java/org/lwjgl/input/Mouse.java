// Stand-in for LWJGL's Mouse: where the game's mouse is.
package org.lwjgl.input;

public class Mouse {

    private static int x, y;

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }
}
