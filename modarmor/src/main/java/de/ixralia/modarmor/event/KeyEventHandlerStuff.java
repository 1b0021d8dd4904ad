/*
 * Registers four key bindings under the m0diarm0r category. On each key-input event it sends the
 * server a ClientToServerMessage with a fixed code for every binding whose func_151468_f check
 * succeeds.
 */
package de.ixralia.modarmor.event;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.packet.ClientToServerMessage;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class KeyEventHandlerStuff {

    /**
     * The integers are the default key codes passed to KeyBinding.
     */
    public static KeyBinding massTrans =
            new KeyBinding("key.massTrans", 50, "key.categories.m0diarm0r");
    public static KeyBinding startFramerateJoke =
            new KeyBinding("key.notUsed", 38, "key.categories.m0diarm0r");
    public static KeyBinding stopFramerateJoke =
            new KeyBinding("key.notUsed2", 44, "key.categories.m0diarm0r");

    public static KeyBinding getArmor =
            new KeyBinding("key.getArmor", 36, "key.categories.m0diarm0r");

    /**
     * Each binding is tested separately, so one event can send more than one message, in the order
     * massTrans (4), getArmor (5), startFramerateJoke (6), stopFramerateJoke (21).
     */
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (massTrans.func_151468_f()) {
            ModArmMod.network.sendToServer(new ClientToServerMessage(4));
        }
        if (getArmor.func_151468_f()) {
            ModArmMod.network.sendToServer(new ClientToServerMessage(5));
        }
        if (startFramerateJoke.func_151468_f()) {
            ModArmMod.network.sendToServer(new ClientToServerMessage(6));
        }
        if (stopFramerateJoke.func_151468_f()) {
            ModArmMod.network.sendToServer(new ClientToServerMessage(21));
        }
    }
}
