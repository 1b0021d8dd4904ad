// Stand-in for FML's InputEvent: KeyInputEvent is posted on FML's bus after a key press.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {

    public static class KeyInputEvent extends InputEvent {
    }
}
