// Stand-in for LWJGL's Mouse: the game's mouse, which the stand-in does not move from the corner.
package org.lwjgl.input;

public class Mouse {

    public static int getX() {
        return 0;
    }

    public static int getY() {
        return 0;
    }
}
