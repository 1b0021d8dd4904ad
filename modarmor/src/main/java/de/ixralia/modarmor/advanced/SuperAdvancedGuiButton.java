/*
 * Adds nothing yet to AdvancedGuiButton; its constructor only passes the arguments on.
 */
package de.ixralia.modarmor.advanced;

public class SuperAdvancedGuiButton extends AdvancedGuiButton {

    public SuperAdvancedGuiButton(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
    }
}
