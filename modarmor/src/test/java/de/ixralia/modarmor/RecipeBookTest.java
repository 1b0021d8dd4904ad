/*
 * Drives the Armor Modifier's recipe book by clicking labelled buttons through Game and checks the
 * tile entity's slots and both players' inventories. Slots 3-11 show a recipe's ingredients and
 * slot 12 its output. The tests check four things: showing a recipe overwrites the grid, Cancel
 * restores what was there, shown items can't be taken, and item-recipe buttons appear by research
 * level. game.user sets the research state first and the player's level count second.
 */
package de.ixralia.modarmor;

import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import static org.junit.Assert.*;

public class RecipeBookTest {

    // Recipes, Basic, Item Recipes and Next/Prev Page show the chosen recipe; Cancel gives the grid back
    @Test
    public void recipeBookShowsRecipesAndCancelGivesGridBack() {
        Game game = new Game();
        // Research 14, where ResearchTest shows research ends, so every recipe button checked here
        // should be present.
        game.user(14, 0);
        game.openModifier();
        TileEntityArmorModifier te = game.modifier(true);
        ItemStack string = new ItemStack(Items.field_151007_F);
        // A real item placed before any recipe is shown. The final assertSame requires Cancel to
        // give back this very stack object, not a copy.
        te.slots[3] = string;
        game.click("Create new Stuff");
        game.click("Recipes");
        game.click("Basic");
        game.click("Armor Helmet");
        // Of the nine grid slots, slot 7 must hold Items.field_151024_Q and the rest the same item
        // as the pre-placed stack. So slot 3's item alone can't tell the shown recipe from the
        // restored stack; the later null check on slot 4 does.
        for (int i = 3; i < 12; i++) assertSame(i == 7 ? Items.field_151024_Q : Items.field_151007_F, te.slots[i].func_77973_b());
        assertSame(ModArmMod.ArmorHelmet, te.slots[12].func_77973_b());
        game.click("Item Recipes");
        game.click("Protection Upgrade");
        assertSame(Items.field_151045_i, te.slots[7].func_77973_b());
        assertSame(ModArmMod.Protection_Upgrade, te.slots[12].func_77973_b());
        game.click("Next Page");
        // button gives null for a label not on the current page, so Next Page must have removed
        // the first page's buttons.
        assertNull(game.button("Protection Upgrade"));
        game.click("Mass Transformer");
        assertSame(ModArmMod.MassTransformer, te.slots[12].func_77973_b());
        game.click("Prev Page");
        assertNull(game.button("Mass Transformer"));
        assertNotNull(game.button("Protection Upgrade"));
        game.click("Cancel");
        game.tick();
        assertSame(string, te.slots[3]);
        assertNull(te.slots[4]);
        assertNull(te.slots[12]);
    }

    // a shown example (slot 2) or recipe output (slot 12) can't be taken, by click or shift-click; after Cancel it can
    @Test
    public void shownExampleAndRecipeCannotBeTaken() {
        Game game = new Game();
        // 30 levels and an empty inventory, so the later checks can show that the refused clicks
        // cost no levels and moved nothing to either player.
        game.user(14, 30);
        game.openModifier();
        TileEntityArmorModifier te = game.modifier(true);
        game.click("Research");
        game.click("Night Vision");
        ItemStack example = te.slots[2];
        clickAndShiftClick(game, 2);
        assertSame(example, te.slots[2]);
        // Refusing the take must not clear the other two shown items in slots 0 and 1.
        assertNotNull(te.slots[0]);
        assertNotNull(te.slots[1]);
        game.click("Cancel");
        game.click("Create new Stuff");
        game.click("Recipes");
        game.click("Basic");
        game.click("Armor Chestplate");
        ItemStack output = te.slots[12];
        clickAndShiftClick(game, 12);
        assertSame(output, te.slots[12]);
        // Every grid slot must still have stack size 1, so the refused take on slot 12 consumed no
        // ingredient.
        for (int i = 3; i < 12; i++) assertEquals(1, te.slots[i].field_77994_a);
        // Both the server and the client player are checked, so a take accepted on one side only
        // fails. field_71068_ca must still be the 30 given by user.
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertNull(player.field_71071_by.func_70445_o());
            for (ItemStack stack : player.field_71071_by.field_70462_a) assertNull(stack);
            assertEquals(30, player.field_71068_ca);
        }
        game.click("Cancel");
        game.tick();
        // After Cancel the grid holds real items again, so once CraftingTest.craft lays out the
        // chestplate recipe, a plain click on slot 12 must put the chestplate in each player's
        // func_70445_o stack.
        CraftingTest.craft(game, TileEntityArmorModifier.recipe_armor_chestplate, 14);
        game.clickSlot(12);
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertSame(ModArmMod.ArmorChestplate, player.field_71071_by.func_70445_o().func_77973_b());
        }
    }

    /**
     * The first click is plain. Key 42 is held only around the second click, and the finally
     * releases it even when that click throws, so later clicks in the test are not affected.
     */
    private static void clickAndShiftClick(Game game, int slot) {
        game.clickSlot(slot);
        Keyboard.setKeyDown(42, true);
        try {
            game.clickSlot(slot);
        } finally {
            Keyboard.setKeyDown(42, false);
        }
    }

    // rule: item recipe buttons follow research: none at 0, page 2 from 12 (Single Jet), Dual Jets and Mass Transformer from 13
    @Test
    public void itemRecipeButtonsFollowResearch() {
        Game game = new Game();
        game.openModifier();
        game.click("Create new Stuff");
        game.click("Recipes");
        game.click("Item Recipes");
        assertNull(game.button("Protection Upgrade"));
        // At research 11 the first page's last button must show and there must be no second page.
        // At 12 the second page starts with Single Jet only, and at 13 it gains Dual Jets and Mass
        // Transformer. Each user call is followed by draw before buttons are looked up.
        game.user(11, 0);
        game.draw();
        assertNotNull(game.button("Night Vision Googles"));
        assertNull(game.button("Next Page"));
        game.user(12, 0);
        game.draw();
        game.click("Next Page");
        assertNotNull(game.button("Single Jet"));
        assertNull(game.button("Dual Jets"));
        game.user(13, 0);
        game.draw();
        assertNotNull(game.button("Dual Jets"));
        assertNotNull(game.button("Mass Transformer"));
    }
}
