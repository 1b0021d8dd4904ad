/*
 * Holds one recipe: its slot pattern, output, id, required XP levels, whether stack sizes matter,
 * and an enabled flag. The static areRecipesEqual method tests a second slot array against a
 * recipe's pattern slot by slot.
 */
package de.ixralia.modarmor.recipehandler;

import net.minecraft.item.ItemStack;

public class Recipe {
    /**
     * Stored and returned only; areRecipesEqual uses the pattern array's length instead.
     */
    private final int slotcount;
    private final ItemStack[] theRecipe;
    private final boolean careAboutStackSize;
    private final ItemStack outPut;
    private final String ID;
    private int xpLevelsNeeded;
    /**
     * Defaults to false, so a new recipe stays disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    public Recipe(String ID, int slotcount, int xpLevel, ItemStack[] theRecipe, boolean careAboutStackSize,
            ItemStack outPut) {
        this.xpLevelsNeeded = xpLevel;
        this.ID = ID;
        this.slotcount = slotcount;
        this.theRecipe = theRecipe;
        this.careAboutStackSize = careAboutStackSize;
        this.outPut = outPut;
    }

    public int getSlotCount() {
        return slotcount;
    }

    public ItemStack[] getRecipe() {
        return theRecipe;
    }

    public boolean doesCareStackSize() {
        return careAboutStackSize;
    }

    public ItemStack getOutput() {
        return outPut;
    }

    public String getID() {
        return ID;
    }

    public int getNeededXpLevels() {
        return xpLevelsNeeded;
    }

    /**
     * Loops over r1's slots, so r2 must have at least as many; only r1's stack-size flag is
     * consulted, which makes the order of the arguments significant.
     */
    public static boolean areRecipesEqual(Recipe r1, Recipe r2) {
        ItemStack[] slots1 = r1.getRecipe();
        ItemStack[] slots2 = r2.getRecipe();

        boolean[] flagarray = new boolean[slots1.length];
        for (int i = 0; i < slots1.length; i++) {
            // A slot fails if the item check fails, or if r1 cares about size and r2 holds fewer
            // items, e.g. pattern 4 and input 3 fails while input 5 passes.
            if (!ItemStack.func_179545_c(slots1[i], slots2[i]) || r1.doesCareStackSize() && slots1[i] != null && slots2[i].field_77994_a < slots1[i].field_77994_a) {
                flagarray[i] = true;
            }
        }
        // Any failed slot makes the whole comparison false.
        for (int j = 0; j < flagarray.length; j++) {
            if (flagarray[j]) {
                return false;
            }
        }
        return true;
    }

    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
