// Stand-in for LWJGL's GL11: the renderer, which the stand-in does not have.
package org.lwjgl.opengl;

public class GL11 {

    /**
     * Does nothing here; in LWJGL it sets the current OpenGL draw colour.
     */
    public static void glColor4f(float red, float green, float blue, float alpha) {
    }
}
