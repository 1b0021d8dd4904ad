package de.ixralia.modarmor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import org.junit.Test;

public class TooltipTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own game.
     */
    private final Game game = new Game();

    /** A tag with these boolean keys set. */
    private NBTTagCompound tag(String... keys) {
        NBTTagCompound nbt = new NBTTagCompound();
        for (String key : keys) nbt.func_74757_a(key, true);
        return nbt;
    }

    /** The tooltip the client player sees for a stack of the item with that tag. */
    private List<String> tooltip(Item item, NBTTagCompound nbt) {
        ItemStack stack = new ItemStack(item);
        // A null tag gives a stack without one, which the untagged cases use.
        stack.func_77982_d(nbt);
        List<String> lines = new ArrayList<String>();
        item.func_77624_a(stack, game.clientPlayer, lines, false);
        return lines;
    }

    // a full armor piece shows its protection, its modules and its protected owner
    @Test
    public void fullArmor() {
        NBTTagCompound nbt = tag("Tester", "FullNow", "StrangerSystem", "ProtectionActive");
        nbt.func_74768_a("Protection", 7);
        // Gliding -2 is shown in tenths, as -0.2.
        nbt.func_74768_a("Gliding", -2);
        nbt.func_74778_a("Owner", "Tester");
        List<String> lines = tooltip(ModArmMod.ArmorChestplate, nbt);
        assertEquals("Protection: 7", lines.get(0));
        assertTrue(lines.get(1), lines.get(1).startsWith("Gliding Slowdown: -0.2"));
        assertTrue(lines.contains("Owner: Tester - " + EnumChatFormatting.GREEN + "Protected"));
    }

    // unknown and unpaid armor, armor without a tag (random colour) and the upgrade items' texts
    @Test
    public void otherStates() {
        // With only an Other key and FullNow, the helmet counts as unknown armor.
        assertEquals(EnumChatFormatting.RED + "Unknown armor!", tooltip(ModArmMod.ArmorHelmet, tag("Other", "FullNow")).get(0));
        // The Tester key without FullNow gives this one line and nothing else.
        assertEquals(Arrays.asList(EnumChatFormatting.RED + "First gimme the xp"), tooltip(ModArmMod.ArmorShoes, tag("Tester")));
        // Without a tag the colour is random, so 20 draws check that the line always starts with
        // one colour code: the section sign and one hex digit.
        for (int i = 0; i < 20; i++) {
            String line = tooltip(ModArmMod.ArmorLeggings, null).get(0);
            assertTrue(line, line.matches("\u00a7[0-9a-f]Lel.*bug"));
        }
        // Upgrade items without a tag show fixed text lines.
        assertEquals(Arrays.asList("Little Glider", "Too bad you can't actually glide with it"), tooltip(ModArmMod.Glider, null));
    }
}
