// Stand-in for FML's ClientRegistry: keeps the key bindings the mods add to the game's controls.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {

    public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    /**
     * Kept in this list; FML adds the binding to the game settings' key array.
     */
    public static void registerKeyBinding(KeyBinding key) {
        keyBindings.add(key);
    }
}
