/*
 * Checks the Armor Modifier block through the Game harness: opening it on both sides, what
 * breaking it drops, which slots a hopper may reach, and its item's tooltip. Each test builds a
 * fresh Game and reads the block's tile entity back through game.modifier at Game.POS.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.container.ContainerArmorModifier;
import de.ixralia.modarmor.gui.GuiArmorModifier;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

import org.junit.Test;

public class ArmorModifierBlockTest {

    // right click opens the modifier on both sides; breaking it drops what it holds, not what it only shows, and removes its tile entity
    @Test
    public void openAndBreak() {
        Game game = new Game();
        game.user(1, 10);
        game.openModifier();
        // openModifier has already run the activation on each side. A second server call must
        // still return true and leave a ContainerArmorModifier open for the same tile entity and
        // player.
        assertTrue(ModArmMod.ArmorModifier.func_180639_a(game.serverWorld, Game.POS, null, game.serverPlayer, null, 0, 0, 0));
        ContainerArmorModifier container = (ContainerArmorModifier) game.serverPlayer.field_71070_bA;
        assertSame(game.modifier(false), container.tileEntity);
        assertSame(game.serverPlayer, container.theUser);
        assertSame(game.modifier(true), ((GuiArmorModifier) game.mc.field_71462_r).tileEntity);
        game.modifier(false).slots[0] = new ItemStack(ModArmMod.ArmorHelmet);
        game.modifier(false).slots[0].func_77982_d(new NBTTagCompound());
        game.modifier(false).slots[0].func_77978_p().func_74757_a("Tester", true);
        game.modifier(false).slots[1] = new ItemStack(ModArmMod.Protection_Upgrade);
        game.modifier(false).slots[7] = new ItemStack(Items.field_151007_F, 5);
        // The tick fills slot 2 with the upgraded helmet, so the drop check below shows that this
        // computed stack is left out.
        game.tick();
        assertNotNull(game.modifier(false).slots[2]);
        ModArmMod.ArmorModifier.func_180663_b(game.serverWorld, Game.POS, null);
        // Drops come in slot order, from slots 0, 1 and 7. The helmet keeps its Tester tag, and
        // slot 2 does not appear.
        assertEquals("[1xm0diarm0r:ArmorHelmet@0{Tester=1}, 1xm0diarm0r:ProtectionoUpgrade@0, 5xminecraft:string@0]", game.serverWorld.droppedItems.toString());
        assertNull(game.serverWorld.func_175625_s(Game.POS));
    }

    // rule: a hopper on any side of the modifier is offered no slot, so it takes nothing out
    @Test
    public void hopperReachesNoSlot() {
        Game game = new Game();
        game.placeModifier();
        TileEntityArmorModifier modifier = game.modifier(false);
        modifier.slots[12] = new ItemStack(ModArmMod.ArmorHelmet);
        for (EnumFacing side : EnumFacing.values()) {
            for (int slot : modifier.func_180463_a(side)) {
                // A slot is emptied only if the side offers it and the extract check then passes,
                // so slot 12 survives when no side offers it.
                if (modifier.func_180461_b(slot, modifier.slots[slot], side)) modifier.func_70298_a(slot, 1);
            }
        }
        assertNotNull(modifier.slots[12]);
    }

    // the modifier's item (ItemArmorModifier, not a plain ItemBlock) shows its research state only when it has one
    @Test
    public void itemShowsResearchState() {
        new Game();
        Item item = Item.func_150898_a(ModArmMod.ArmorModifier);
        ItemStack stack = new ItemStack(item);
        List<String> tooltip = new ArrayList<String>();
        item.func_77624_a(stack, null, tooltip, false);
        // With no tag the tooltip stays empty. The same list is reused, so the next assertion
        // proves that exactly one line is added.
        assertTrue(tooltip.isEmpty());
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a("Research", 6);
        item.func_77624_a(stack, null, tooltip, false);
        assertEquals("[Research State: 6]", tooltip.toString());
    }
}
