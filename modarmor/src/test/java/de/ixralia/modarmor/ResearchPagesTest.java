/*
 * Walks the Armor Modifier's Research screen page by page and checks the example each page shows
 * in tile entity slots 0-2: an armor piece, the upgrade, and the same piece with the page's NBT
 * key. research builds a fresh Game at the given research level with the Research screen open, and
 * each test starts from it.
 */
package de.ixralia.modarmor;

import de.ixralia.modarmor.items.ModArmor;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import net.minecraft.item.Item;

import org.junit.Test;

import static org.junit.Assert.*;

public class ResearchPagesTest {

    /**
     * Button labels and NBT keys are matched exactly as written. The order is the click order:
     * "Next Page" comes after the first seven labels, so the remaining ones are looked up on the
     * second page.
     */
    private static final String[][] PAGES = {{"Protection Upgrade", "Protection"}, {"Glider", "Gliding"},
            {"Wall Climbing", "Slimy"}, {"JumpBoost", "JumpBoost"}, {"Stranger Protection", "StrangerSystem"},
            {"Night Vision", "NightVision"}, {"Mining Boost", "Mining"}, {"Next Page", null}, {"Speed", "Speed"},
            {"Water Breathing", "Br"}, {"Strenght", "Strength"}, {"Single Jet", "SingleJet"},
            {"Dual Jets", "JetDual"}, {"Mass Transformer", "MassTransformer"}};

    private Game research(int research) {
        Game game = new Game();
        game.user(research, 0);
        game.openModifier();
        game.click("Research");
        return game;
    }

    // each discovered modification's page shows armor, upgrade and upgraded armor in slots 0-2
    @Test
    public void eachPageShowsItsExample() {
        Game game = research(14);
        TileEntityArmorModifier te = game.modifier(true);
        for (String[] page : PAGES) {
            game.click(page[0]);
            // The Next Page entry only turns the page and has no example to check.
            if (page[1] == null) continue;
            assertTrue(page[0], te.slots[0].func_77973_b() instanceof ModArmor);
            assertNotNull(page[0], te.slots[1]);
            assertSame(page[0], te.slots[0].func_77973_b(), te.slots[2].func_77973_b());
            // The same func_150297_b(key, 99) call must be false on the plain piece in slot 0 and
            // true on the upgraded one in slot 2, so the key is what the upgrade adds.
            assertFalse(page[0], te.slots[0].func_77978_p().func_150297_b(page[1], 99));
            assertTrue(page[0], te.slots[2].func_77978_p().func_150297_b(page[1], 99));
        }
        // the Strength page's chestplate has "Strength" 1, not "Strenght"
        game.click("Strenght");
        assertSame(ModArmMod.ArmorChestplate, te.slots[2].func_77973_b());
        assertEquals(1, te.slots[2].func_77978_p().func_74762_e("Strength"));
    }

    // the Protection Upgrade page switches the armor type every 750 ms, not sooner (600 ms)
    @Test
    public void protectionPageCyclesArmorType() throws InterruptedException {
        Game game = research(1);
        game.click("Protection Upgrade");
        TileEntityArmorModifier te = game.modifier(true);
        // The first tick starts the timing. After 600 ms the piece must be unchanged, and after
        // 800 ms in total it must differ, which brackets the 750 ms period.
        game.tick();
        Item shown = te.slots[0].func_77973_b();
        Thread.sleep(600);
        game.tick();
        assertSame(shown, te.slots[0].func_77973_b());
        Thread.sleep(200);
        game.tick();
        assertNotSame(shown, te.slots[0].func_77973_b());
        // Slot 2 must switch along with slot 0, so the upgraded example always shows the same
        // piece as the plain one.
        assertSame(te.slots[0].func_77973_b(), te.slots[2].func_77973_b());
    }

    // rule: a research page's button is hidden below its research level
    @Test
    public void pageHiddenBelowItsResearch() {
        // At research 0 the first page button is absent. At 1 it appears, but Glider, the next
        // entry in PAGES, stays hidden.
        Game game = research(0);
        assertNull(game.button("Protection Upgrade"));
        game.user(1, 0);
        game.draw();
        assertNotNull(game.button("Protection Upgrade"));
        assertNull(game.button("Glider"));
    }
}
