/*
 * Item whose tooltip shows the strings given at construction, one line each, in order.
 */
package de.ixralia.modarmor.items;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class TextItem extends BasicItem{

    private String[] theText;

    public TextItem(String name, int maxStackSize, String... text) {
        super(name, maxStackSize);
        this.theText = text;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
        // Stack and advanced mode are ignored; every stack shows the same lines.
        for (int i = 0; i < theText.length; i++){
            tooltip.add(theText[i]);
        }
    }
}
