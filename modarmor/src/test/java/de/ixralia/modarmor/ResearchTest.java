/*
 * Checks the Do Research button: its label shows the level price, it is disabled when levels are
 * short or research is finished, and a paid click raises the research state by one and takes the
 * price from both the server and the client player.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.player.PlayerProperties;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.Test;

public class ResearchTest {

    // research costs the price shown, one level up on both sides
    @Test
    public void doResearch() {
        Game game = new Game();
        game.user(1, 5);
        game.openModifier();
        game.click("Research");
        AdvancedGuiButton button = game.button("Do Research");
        assertEquals("Do Research at 5L", button.field_146126_j);
        assertTrue(button.field_146124_l);
        game.click("Do Research");
        assertLevels(game, 2, 0);
    }

    // too few levels disable the button, the price stops at 30, at 14 research ends
    @Test
    public void pricesAndLimits() {
        Game game = new Game();
        game.user(3, 14);
        game.openModifier();
        game.click("Research");
        assertFalse(game.button("Do Research").field_146124_l);
        // Clicking the disabled button at research 3 with 14 levels must change neither value on
        // either side.
        game.click("Do Research");
        assertLevels(game, 3, 14);
        // Research 7 with 31 levels shows a price of 30, and paying leaves 31 - 30 = 1 level at
        // research 8.
        game.user(7, 31);
        game.draw();
        assertEquals("Do Research at 30L", game.button("Do Research").field_146126_j);
        game.click("Do Research");
        assertLevels(game, 8, 1);
        game.user(14, 100);
        game.draw();
        AdvancedGuiButton button = game.button("You reached max Level");
        assertFalse(button.field_146124_l);
    }

    /**
     * Both players must agree on the research state and levels, so a change applied on one side
     * only fails.
     */
    private void assertLevels(Game game, int research, int levels) {
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertEquals(research, PlayerProperties.get(player).getResearchState());
            assertEquals(levels, player.field_71068_ca);
        }
    }
}
