/*
 * Checks the modifier's crafting grid (slots 3 to 11, output in slot 12): laying a recipe by
 * clicks, research gates, RecipeHandler's stack-size rule, and shift-clicks into a full inventory.
 * Tests act on the server and client copies together and then compare both tile entities, so each
 * case also shows that the two sides stay in step. craft skips the clicking and writes a recipe
 * grid straight into both tile entities before one tick.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.advanced.AdvancedGuiContainer;
import de.ixralia.modarmor.recipehandler.Recipe;
import de.ixralia.modarmor.recipehandler.RecipeHandler;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class CraftingTest {

    // a recipe laid in the grid by clicking shows the user's armor piece in slot 12; taking it uses up the grid
    @Test
    public void craftArmorPiece() {
        Game game = new Game();
        game.openModifier();
        // The grid and output slots are placed on screen only on this page, so clickSlot could not
        // hit them before this click.
        game.click("Create new Stuff");
        ItemStack[] grid = TileEntityArmorModifier.recipe_armor_helmet.getRecipe();
        for (int i = 0; i < 9; i++) {
            for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
                // Two items per grid slot are laid in inventory slots 9 to 17. Taking the output
                // uses one from each, which leaves the stack size of 1 checked at the end.
                player.field_71071_by.field_70462_a[9 + i] = new ItemStack(grid[i].func_77973_b(), 2);
            }
            // Container slot 13 + i holds inventory slot 9 + i here: the first click picks up its
            // two items, and the second lays them into grid slot 3 + i.
            game.clickSlot(13 + i);
            game.clickSlot(3 + i);
        }
        game.tick();
        for (boolean client : new boolean[]{false, true}) {
            NBTTagCompound tag = game.modifier(client).slots[12].func_77978_p();
            assertSame(ModArmMod.ArmorHelmet, game.modifier(client).slots[12].func_77973_b());
            assertTrue(tag.func_74767_n("Tester") && tag.func_74767_n("FullNow"));
        }
        game.clickSlot(12);
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertSame(ModArmMod.ArmorHelmet, player.field_71071_by.func_70445_o().func_77973_b());
            assertTrue(player.field_71071_by.func_70445_o().func_77978_p().func_74767_n("Tester"));
            TileEntityArmorModifier modifier = game.modifier(player == game.clientPlayer);
            assertNull(modifier.slots[12]);
            for (int i = 3; i < 12; i++) assertEquals(1, modifier.slots[i].field_77994_a);
        }
    }

    // a recipe gives its output only from its research level on (protection upgrade 1, jets 8)
    @Test
    public void researchGates() {
        Game game = new Game();
        game.openModifier();
        assertNull(craft(game, TileEntityArmorModifier.recipe_protection_upgrade, 0));
        assertSame(ModArmMod.Protection_Upgrade, craft(game, TileEntityArmorModifier.recipe_protection_upgrade, 1).func_77973_b());
        assertNull(craft(game, TileEntityArmorModifier.recipe_single_jet, 7));
        assertSame(ModArmMod.singleJet, craft(game, TileEntityArmorModifier.recipe_single_jet, 8).func_77973_b());
    }

    /** Lays the recipe's grid into both sides' modifier slots 3-11 directly, ticks, returns the server's slot 12. */
    static ItemStack craft(Game game, Recipe recipe, int research) {
        game.user(research, 0);
        for (boolean client : new boolean[]{false, true}) {
            for (int i = 0; i < 9; i++) game.modifier(client).slots[3 + i] = recipe.getRecipe()[i].func_77946_l();
        }
        game.tick();
        // String.valueOf lets two empty output slots compare equal, and it shows both stacks as
        // text when the sides disagree.
        assertEquals(String.valueOf(game.modifier(false).slots[12]), String.valueOf(game.modifier(true).slots[12]));
        return game.modifier(false).slots[12];
    }

    // rule: a recipe that cares about stack sizes matches only with at least as many items in each of its slots
    @Test
    public void recipeCaringAboutStackSize() {
        Game game = new Game();
        RecipeHandler handler = new RecipeHandler(null, new ItemStack[10], null);
        ItemStack[] grid = new ItemStack[9];
        grid[4] = new ItemStack(Items.field_151042_j, 4);
        // This recipe cares about stack sizes and wants 4 items in grid slot 4 and nothing
        // elsewhere, so 3 items give null and 4 give the output.
        handler.addRecipe("Iron", grid, true, new ItemStack(Items.field_151045_i));
        handler.setAllRecipesEnabled(true);
        ItemStack[] slots = new ItemStack[10];
        slots[4] = new ItemStack(Items.field_151042_j, 3);
        assertNull(handler.update(slots, game.serverPlayer));
        slots[4].field_77994_a = 4;
        assertSame(Items.field_151045_i, handler.update(slots, game.serverPlayer).func_77973_b());
    }

    // rule: with the inventory full, shift-clicking the modified armor or the crafted output takes nothing and uses up nothing
    @Test
    public void shiftClickOutputIntoFullInventory() {
        Game game = new Game();
        game.openModifier();
        craft(game, TileEntityArmorModifier.recipe_armor_helmet, 1);
        game.user(1, 10);
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            // All 36 main inventory slots get full stacks, which leaves no room for the
            // shift-clicked armor or output.
            for (int i = 0; i < 36; i++) player.field_71071_by.field_70462_a[i] = new ItemStack(Items.field_151007_F, 64);
            TileEntityArmorModifier modifier = game.modifier(player == game.clientPlayer);
            modifier.slots[0] = new ItemStack(ModArmMod.ArmorHelmet);
            modifier.slots[0].func_77982_d(new NBTTagCompound());
            modifier.slots[0].func_77978_p().func_74757_a("Tester", true);
            modifier.slots[1] = new ItemStack(ModArmMod.Protection_Upgrade);
        }
        game.tick();
        // The key stays held for every click in the try block. It is released in finally, so a
        // failing click cannot leave it held for later tests.
        Keyboard.setKeyDown(42, true);
        try {
            game.clickSlot(2);
            game.click("Create new Stuff");
            game.clickSlot(12);
        } finally {
            Keyboard.setKeyDown(42, false);
        }
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            // Levels still at 10 show that the upgrade preview in slot 2 was not paid for.
            assertEquals(10, player.field_71068_ca);
            // Every modifier slot still holds a stack: armor, upgrade, preview, grid and output
            // were all left in place.
            for (ItemStack stack : game.modifier(player == game.clientPlayer).slots) assertNotNull(stack);
        }
    }

    // rule: a page shows only its modifier slots; shift-click moves stacks between inventory and modifier on both sides
    @Test
    public void pageSlotsAndShiftClick() {
        Game game = new Game();
        game.openModifier();
        List<Slot> slots = ((AdvancedGuiContainer) game.mc.field_71462_r).field_147002_h.field_75151_b;
        // A negative x marks a slot hidden off screen. The first page shows slot 0 but neither
        // grid slot 3 nor output slot 12.
        assertTrue(slots.get(0).field_75223_e > 0 && slots.get(3).field_75223_e < 0 && slots.get(12).field_75223_e < 0);
        game.click("Create new Stuff");
        assertTrue(slots.get(0).field_75223_e < 0 && slots.get(3).field_75223_e > 0 && slots.get(12).field_75223_e > 0);
        game.serverPlayer.field_71071_by.field_70462_a[9] = new ItemStack(Items.field_151007_F, 5);
        game.clientPlayer.field_71071_by.field_70462_a[9] = new ItemStack(Items.field_151007_F, 5);
        Keyboard.setKeyDown(42, true);
        try {
            // Shift-clicking container slot 13 moves the five items from inventory slot 9 into
            // modifier slot 0 on both sides.
            game.clickSlot(13);
            for (boolean client : new boolean[]{false, true}) {
                assertEquals(5, game.modifier(client).slots[0].field_77994_a);
            }
            game.click("Cancel");
            game.clickSlot(0);
        } finally {
            Keyboard.setKeyDown(42, false);
        }
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertNull(game.modifier(player == game.clientPlayer).slots[0]);
            // The five items come back into inventory slot 8, not into slot 9 where they started.
            assertEquals(5, player.field_71071_by.field_70462_a[8].field_77994_a);
        }
    }
}
