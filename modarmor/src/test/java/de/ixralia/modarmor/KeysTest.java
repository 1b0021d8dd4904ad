/*
 * Checks the mod's key handlers. Each test presses keys on the client Minecraft and then reads the
 * server player's armor tags or inventory, or GuiIngame's static framerate fields, with no tick in
 * between. framerateJoke saves those shared static fields and the frame limit first, and restores
 * them in finally so other tests do not see the joke's changes.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.gui.GuiIngame;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

public class KeysTest {

    // M turns invisibility of the worn chestplate on and off on the server copy
    @Test
    public void massTransformerKey() {
        Game game = new Game();
        ItemStack chestplate = new ItemStack(ModArmMod.ArmorChestplate);
        chestplate.func_77982_d(new NBTTagCompound());
        // Only the server copy wears the chestplate, so the toggle is read from the very stack
        // placed there.
        game.serverPlayer.field_71071_by.field_70460_b[2] = chestplate;
        game.mc.pressKey(50);
        assertTrue(chestplate.func_77978_p().func_74767_n("InvActive"));
        game.mc.pressKey(50);
        assertFalse(chestplate.func_77978_p().func_74767_n("InvActive"));
    }

    // J gives a popular player their own armor set, and nothing to anybody else
    @Test
    public void armorSetKey() {
        Game game = new Game("player_one");
        game.mc.pressKey(36);
        ItemStack[] inventory = game.serverPlayer.field_71071_by.field_70462_a;
        Object[] set = {ModArmMod.ArmorHelmet, ModArmMod.ArmorChestplate, ModArmMod.ArmorLeggings, ModArmMod.ArmorShoes};
        for (int i = 0; i < 4; i++) {
            assertSame(set[i], inventory[i].func_77973_b());
            // Each piece is tagged with the player's name as a true flag.
            assertTrue(inventory[i].func_77978_p().func_74767_n("player_one"));
        }
        assertNull(inventory[4]);
        // A game for the default user Tester gets nothing: all 36 main inventory slots stay empty.
        game = new Game();
        game.mc.pressKey(36);
        assertArrayEquals(new ItemStack[36], game.serverPlayer.field_71071_by.field_70462_a);
    }

    // L starts the framerate joke on the client, Z stops it and the limit climbs back step by step
    @Test
    public void framerateJoke() {
        Game game = new Game();
        GameSettings settings = game.mc.field_71474_y;
        int limit = settings.field_74350_i;
        boolean joke = GuiIngame.framerateJoke, limited = GuiIngame.framerateLimited;
        int saved = GuiIngame.savedFramerateLimit;
        try {
            game.mc.pressKey(38);
            assertTrue(GuiIngame.framerateJoke);
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
            int low = settings.field_74350_i;
            // One overlay frame after the key press, the limit drops to somewhere from 3 to 7.
            assertTrue(low + "", low >= 3 && low <= 7);
            game.mc.pressKey(44);
            assertFalse(GuiIngame.framerateJoke);
            // Each frame after stopping raises the limit by one until it reaches the saved value.
            // For example, low 5 and limit 8 give 6, 7, 8, 8 and so on, and limit frames are
            // surely enough to get back.
            for (int i = 1; i <= limit; i++) {
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
                assertEquals(Math.min(low + i, limit), settings.field_74350_i);
            }
        } finally {
            settings.field_74350_i = limit;
            GuiIngame.framerateJoke = joke;
            GuiIngame.framerateLimited = limited;
            GuiIngame.savedFramerateLimit = saved;
        }
    }
}
