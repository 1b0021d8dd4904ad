/*
 * Checks the text the mod draws over the game from the client player's worn armor tags, and
 * whether it stops that player from being rendered. JUnit builds a new instance for each test, so
 * every test starts with a fresh Game and with shoes worn in armor slot 0. climbing fills their
 * tags so the climbing line shows. hud posts one text overlay event and returns what the font
 * recorded, each line with its y.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

public class HudTest {

    private final Game game = new Game();
    private final EntityPlayer player = game.clientPlayer;
    private final NBTTagCompound shoes = wear(0, ModArmMod.ArmorShoes);

    private NBTTagCompound wear(int slot, Item item) {
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(new NBTTagCompound());
        player.field_71071_by.field_70460_b[slot] = stack;
        return stack.func_77978_p();
    }

    /** The HUD lines drawn for one frame, as "text @y". */
    private List<String> hud() {
        FontRenderer font = game.mc.field_71466_p;
        font.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
        List<String> lines = new ArrayList<String>();
        for (FontRenderer.Drawn drawn : font.drawn) lines.add(drawn.text + " @" + drawn.y);
        return lines;
    }

    private void climbing(double remaining) {
        shoes.func_74768_a("Slimy", 1);
        shoes.func_74757_a("ClimbingActive", true);
        shoes.func_74780_a("MaxClimbingTime", 6000);
        // The test values show 1000 of these units per displayed second: 6000 reads 6s, 3000 reads
        // 3s and 1000 reads 1s.
        shoes.func_74780_a("RemainingClimbingTime", remaining);
    }

    // climbing, invisibility and boost lines, 9 pixels apart from the chestplate's "StringOffset"
    @Test
    public void hudShowsTheTimes() {
        climbing(6000);
        NBTTagCompound chest = wear(2, ModArmMod.ArmorChestplate);
        chest.func_74768_a("MassTransformer", 1);
        chest.func_74780_a("MaxInvTime", 6000);
        chest.func_74780_a("RemainingInvTime", 3000);
        chest.func_74757_a("JetDual", true);
        chest.func_74768_a("StringOffset", 18);
        List<String> lines = hud();
        // An offset of 18 puts the three lines at 18, 27 and 36, each 9 below the one before.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).endsWith("Climbing Time: \u00a7a6s @18"));
        assertTrue(lines.get(1), lines.get(1).endsWith("Inv Time: \u00a7e3s @27"));
        assertTrue(lines.get(2), lines.get(2).contains("Remaining Boost: ") && lines.get(2).endsWith(" @36"));
    }

    // the climbing time is yellow, then red as it runs out
    @Test
    public void climbingTimeColours() {
        climbing(3000);
        // Half of the 6000 maximum shows in yellow (code e) and a sixth shows in red (code c). The
        // full time in the first test shows in green (code a).
        assertTrue(hud().get(0).endsWith("Climbing Time: \u00a7e3s @0"));
        climbing(1000);
        assertTrue(hud().get(0).endsWith("Climbing Time: \u00a7c1s @0"));
    }

    // the lines start at 0 without a chestplate, with one lacking "StringOffset" or with a foreign one
    @Test
    public void hudOffsetDefaultsToZero() {
        climbing(6000);
        // hud is called twice here, which works because it clears the font's record before each
        // frame.
        assertEquals(1, hud().size());
        assertTrue(hud().get(0).endsWith(" @0"));
        // A chestplate with MassTransformer but no StringOffset adds the second line at 9 without
        // moving the first line from 0.
        wear(2, ModArmMod.ArmorChestplate).func_74768_a("MassTransformer", 1);
        List<String> lines = hud();
        assertTrue(lines.get(0).endsWith(" @0") && lines.get(1).endsWith(" @9"));
        player.field_71071_by.field_70460_b[2] = new ItemStack(Items.field_151027_R);
        assertTrue(hud().get(0).endsWith(" @0"));
    }

    // an invisible wearer is not rendered
    @Test
    public void invisibleWearerIsNotRendered() {
        // post returns true only when a listener cancels the event. So false means the player is
        // still rendered, even with the chestplate on, until InvActive is set.
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
        NBTTagCompound chest = wear(2, ModArmMod.ArmorChestplate);
        chest.func_74768_a("MassTransformer", 1);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
        chest.func_74757_a("InvActive", true);
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
    }
}
