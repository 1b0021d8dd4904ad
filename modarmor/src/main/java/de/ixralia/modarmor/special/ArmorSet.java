/*
 * Pairs a player name with an array of armor stacks that callers read by index.
 */
package de.ixralia.modarmor.special;

import net.minecraft.item.ItemStack;

public class ArmorSet {
    /**
     * The four-slot initial array is replaced by the constructor argument, so getStack's valid
     * range depends on how many stacks the caller passed.
     */
    private ItemStack[] armor = new ItemStack[4];
    private String playerName;

    public ArmorSet(String name, ItemStack... stacks) {
        this.playerName = name;
        this.armor = stacks;
    }

    public ItemStack getStack(int i) {
        return armor[i];
    }

    public String getPlayerName() {
        return playerName;
    }
}
