/*
 * Starts the mod as a client through StartServerTest.start, which already asserts everything both
 * sides register. It then checks the client-only parts: the ClientProxy, GuiIngame as the first
 * Forge bus listener, the item models and the four key bindings in registration order.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.client.ClientProxy;
import de.ixralia.modarmor.event.KeyEventHandlerStuff;
import de.ixralia.modarmor.gui.GuiIngame;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.Test;

public class StartClientTest {

    // the mod loads on the client, with the HUD, the item models and the 4 key bindings
    @Test
    public void start() throws Exception {
        String text = StartServerTest.start("CLIENT");
        assertTrue(ModArmMod.serverProxy instanceof ClientProxy);
        assertTrue(MinecraftForge.EVENT_BUS.listeners.get(0) instanceof GuiIngame);
        assertTrue(text.contains("event handler GuiIngame (Forge bus)\nevent handler ArmorEventHandler (Forge bus)\n"));
        assertTrue(text.contains("event handler KeyEventHandlerStuff (FML bus)\n"));
        // The printout counts 16 item models while the set of modelled items holds 15, so some
        // item is registered with more than one model.
        assertTrue(text.contains("\n16 item models\n"));
        HashSet<Item> modelled = new HashSet<Item>(Minecraft.func_71410_x().func_175599_af().func_175037_a().models.values());
        assertEquals(15, modelled.size());
        // Every modelled item must be one of the mod's own, in the m0diarm0r: namespace.
        for (Item item : modelled) assertTrue(item.registryName.startsWith("m0diarm0r:"));
        assertEquals(Arrays.asList(KeyEventHandlerStuff.getArmor, KeyEventHandlerStuff.massTrans, KeyEventHandlerStuff.startFramerateJoke, KeyEventHandlerStuff.stopFramerateJoke), ClientRegistry.keyBindings);
        assertTrue(text.contains("key binding key.getArmor (key 36)\nkey binding key.massTrans (key 50)\nkey binding key.notUsed (key 38)\nkey binding key.notUsed2 (key 44)\n"));
    }
}
