/*
 * Matches a machine's input slots against a list of recipes and returns the output of the first
 * one that fits. The constructor decides which slots are inputs and which is the output. update
 * copies the current slot contents into slotsInput, and checkForMatch then wraps them in a
 * temporary Recipe and tests each enabled recipe in list order, together with the player's level
 * requirement. Recipes start out disabled, so setAllRecipesEnabled or setEnabled must run before
 * anything can match.
 */
package de.ixralia.modarmor.recipehandler;

import de.ixralia.modarmor.tileentity.AdvancedTileEntity;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class RecipeHandler {
    public ItemStack[] slotsInput;
    public ItemStack slotOutput;
    private ArrayList<Recipe> recipes = new ArrayList<Recipe>();
    private AdvancedTileEntity tileEntity;

    public RecipeHandler(AdvancedTileEntity tileEntity, ItemStack[] slotsInput, ItemStack slotOutput) {
        this.tileEntity = tileEntity;

        // A null output means the last element of the array is the output, e.g. length 4 gives
        // inputs 0 to 2 and the output at index 3; in the other branch the caller's own array is
        // kept and later written by update.
        if (slotOutput == null) {
            this.slotsInput = new ItemStack[slotsInput.length - 1];
            for (int i = 0; i < slotsInput.length - 1; i++) {
                this.slotsInput[i] = slotsInput[i];
            }
            this.slotOutput = slotsInput[slotsInput.length - 1];
        } else {
            this.slotsInput = slotsInput;
            this.slotOutput = slotOutput;
        }
    }

    public ItemStack update(ItemStack[] slots, EntityPlayer player) {

        // slots needs at least slotsInput.length entries; any extra entries are ignored.
        for (int i = 0; i < slotsInput.length; i++) {
            this.slotsInput[i] = slots[i];
        }
        // Returns null when no enabled recipe matches; the second checkForMatch call rescans and
        // finds the same index, since nothing changes in between.
        if (checkForMatch(player) != -1) {
            return recipes.get(checkForMatch(player)).getOutput().func_77946_l();
        } else {
            return null;
        }
    }

    public int checkForMatch(EntityPlayer player) {
        for (int i = 0; i < recipes.size(); i++) {

            if (recipes.get(i).isEnabled()) {

                // The stored recipe is the first argument, so its pattern length and stack-size
                // flag govern the comparison, and input counts may exceed the recipe's counts.
                if (Recipe.areRecipesEqual(recipes.get(i),
                        new Recipe("", slotsInput.length, 0, slotsInput, false, null))) {

                    // A recipe whose level requirement is not met is skipped, and the scan moves
                    // on to later recipes.
                    if (player.field_71068_ca >= recipes.get(i).getNeededXpLevels()) {

                    return i;
                }
                }
            }
        }
        return -1;
    }

    public void addRecipe(Recipe recipe) {
        recipes.add(recipe);
    }

    /**
     * Recipes added this way take the handler's input count, need 0 XP levels and start disabled.
     */
    public void addRecipe(String ID, ItemStack[] theRecipe, boolean careAboutStackSize, ItemStack outPut) {
        recipes.add(new Recipe(ID, slotsInput.length, 0, theRecipe, careAboutStackSize, outPut));
    }

    /**
     * Skips null entries, which setRecipe can place in the list.
     */
    public void setAllRecipesEnabled(boolean flag) {
        for (int i = 0; i < recipes.size(); i++) {
            if (recipes.get(i) != null) {
                recipes.get(i).setEnabled(flag);
            }
        }
    }

    public Recipe getRecipe(int i) {
        return recipes.get(i);
    }

    /**
     * ArrayList.set replaces an existing index and throws if i is outside the list.
     */
    public void setRecipe(int i, Recipe r) {
        recipes.set(i, r);
    }

}
