/*
 * Checks how the open modifier turns the armor in slot 0 and the item in slot 1 into a preview in
 * slot 2, priced in levels and gated by research. modify puts the two stacks into both tile
 * entities, ticks once and asserts that both sides agree, so every case also checks that the sides
 * stay in step. armor builds a mod armor stack whose tag marks the owner's name as true, plus
 * FullNow. With a null owner the tag stays empty, which the identify test treats as unidentified
 * armor.
 */
package de.ixralia.modarmor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

import static org.junit.Assert.*;

public class ModifyArmorTest {

    private static ItemStack armor(Item item, String owner) {
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(new NBTTagCompound());
        if (owner != null) {
            stack.func_77978_p().func_74757_a(owner, true);
            stack.func_77978_p().func_74757_a("FullNow", true);
        }
        return stack;
    }

    /** Copies of armor and upgrade in slots 0 and 1 on both sides, one tick; both sides agree on slot 2, the server's is returned. */
    private static ItemStack modify(Game game, ItemStack armor, ItemStack upgrade) {
        for (boolean client : new boolean[]{false, true}) {
            game.modifier(client).slots[0] = armor == null ? null : armor.func_77946_l();
            game.modifier(client).slots[1] = upgrade == null ? null : upgrade.func_77946_l();
        }
        game.tick();
        ItemStack out = game.modifier(false).slots[2];
        // String.valueOf lets two empty slots compare equal and prints both stacks when they
        // differ.
        assertEquals(String.valueOf(out), String.valueOf(game.modifier(true).slots[2]));
        return out;
    }

    private static Game open(int research, int levels) {
        Game game = new Game();
        game.user(research, levels);
        game.openModifier();
        return game;
    }

    // armor and upgrade give the upgraded copy and its price (red, then green); taking it pays upgrade and levels on both sides
    @Test
    public void upgradeArmorAndTakeIt() {
        Game game = open(1, 0);
        ItemStack upgrade = new ItemStack(ModArmMod.Protection_Upgrade);
        // With no levels the preview stays empty, but the price is still drawn, in red.
        assertNull(modify(game, armor(ModArmMod.ArmorChestplate, "Tester"), upgrade));
        // Discards the texts drawn so far, so the check below sees only the next frame.
        game.drawn();
        game.draw();
        assertTrue(game.drawn().contains("\u00a7c1L"));
        game.user(1, 3);
        // 3 levels cover the price of 1, so taking the output below leaves 2.
        assertEquals(1, modify(game, armor(ModArmMod.ArmorChestplate, "Tester"), upgrade).func_77978_p().func_74762_e("Protection"));
        game.draw();
        assertTrue(game.drawn().contains("\u00a7a1L"));
        game.clickSlot(2);
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertEquals(2, player.field_71068_ca);
            NBTTagCompound tag = player.field_71071_by.func_70445_o().func_77978_p();
            assertEquals(1, tag.func_74762_e("Protection"));
            // Level_Wasted records the one level paid for this upgrade.
            assertEquals(1, tag.func_74762_e("Level_Wasted"));
            // Slot 1 is emptied on both sides, because taking the output uses up the upgrade.
            assertNull(game.modifier(player == game.clientPlayer).slots[1]);
        }
    }

    // unidentified armor (no user key, no upgrade) is identified in slot 2 for 5 levels
    @Test
    public void identifyArmorForFiveLevels() {
        Game game = open(0, 4);
        ItemStack unknown = armor(ModArmMod.ArmorHelmet, null);
        // 4 levels are one short of the price of 5, so nothing is offered. With 5 levels the stack
        // is identified for the user, and taking it leaves 0 levels.
        assertNull(modify(game, unknown, null));
        game.user(0, 5);
        assertTrue(modify(game, unknown, null).func_77978_p().func_74767_n("Tester"));
        game.clickSlot(2);
        assertEquals(0, game.serverPlayer.field_71068_ca);
        assertEquals(0, game.clientPlayer.field_71068_ca);
        assertTrue(game.clientPlayer.field_71071_by.func_70445_o().func_77978_p().func_74767_n("Tester"));
    }

    // rule: each modification gives its key at its research level (TileEntityArmorModifier.handle*), nothing one level below
    @Test
    public void eachModificationAtItsResearchLevel() {
        Game game = open(0, 50);
        Object[][] rules = {{ModArmMod.ArmorHelmet, new ItemStack(ModArmMod.Protection_Upgrade), 1, "Protection"},
                {ModArmMod.ArmorChestplate, new ItemStack(ModArmMod.GlidingModule), 2, "Gliding"},
                {ModArmMod.ArmorShoes, new ItemStack(Items.field_151123_aH), 3, "Slimy"},
                {ModArmMod.ArmorShoes, new ItemStack(ModArmMod.spring), 2, "JumpBoost"},
                {ModArmMod.ArmorLeggings, new ItemStack(ModArmMod.stranger_protection_system), 3, "StrangerSystem"},
                {ModArmMod.ArmorHelmet, new ItemStack(ModArmMod.nightvisiongoggles), 4, "NightVision"},
                {ModArmMod.ArmorChestplate, new ItemStack(Items.field_151046_w), 5, "Mining"},
                {ModArmMod.ArmorLeggings, new ItemStack(Items.field_151068_bn, 1, 16418), 6, "Speed"},
                {ModArmMod.ArmorHelmet, new ItemStack(Items.field_151068_bn, 1, 16429), 7, "Br"},
                {ModArmMod.ArmorChestplate, new ItemStack(Items.field_151068_bn, 1, 16425), 8, "Strength"},
                {ModArmMod.ArmorChestplate, new ItemStack(ModArmMod.MassTransformer), 9, "MassTransformer"},
                {ModArmMod.ArmorChestplate, new ItemStack(ModArmMod.singleJet), 8, "SingleJet"},
                {ModArmMod.ArmorChestplate, new ItemStack(ModArmMod.jetDual), 8, "JetDual"}};
        // Each row holds the armor item, the upgrade stack, the research level and the expected
        // tag key, in that order.
        for (Object[] rule : rules) {
            String key = (String) rule[3];
            // 50 levels keep the price from deciding anything, so this only tests that research
            // one below the rule's level leaves slot 2 empty.
            game.user((Integer) rule[2] - 1, 50);
            assertNull(key, modify(game, armor((Item) rule[0], "Tester"), (ItemStack) rule[1]));
            game.user((Integer) rule[2], 50);
            NBTTagCompound tag = modify(game, armor((Item) rule[0], "Tester"), (ItemStack) rule[1]).func_77978_p();
            assertTrue(key, tag.func_150297_b(key, 99));
            // Gliding is stored as -2, and the stranger system also records the user's name as
            // Owner.
            if (key.equals("Gliding")) assertEquals(-2, tag.func_74762_e(key));
            if (key.equals("StrangerSystem")) assertEquals("Tester", tag.func_74779_i("Owner"));
        }
    }

    // rule: the protection price grows (1, then 5 once the multiplier is stored)
    @Test
    public void protectionPriceGrows() {
        Game game = open(1, 50);
        ItemStack upgrade = new ItemStack(ModArmMod.Protection_Upgrade);
        ItemStack once = modify(game, armor(ModArmMod.ArmorHelmet, "Tester"), upgrade);
        // The first protection upgrade costs 1 level. Feeding its output back in as the armor
        // gives Protection 2 at a price of 5 on both sides.
        assertEquals(1, game.modifier(false).levelCrafting);
        assertEquals(2, modify(game, once, upgrade).func_77978_p().func_74762_e("Protection"));
        assertEquals(5, game.modifier(false).levelCrafting);
        assertEquals(5, game.modifier(true).levelCrafting);
    }

    // rule: a foreign armor piece (vanilla or another user's), an empty armor slot or a non-upgrade gives nothing and no error
    @Test
    public void foreignArmorOrWrongItemGivesNothing() {
        // Research 14 is at least every level in the rule table, so only the items decide the
        // result here.
        Game game = open(14, 50);
        ItemStack upgrade = new ItemStack(ModArmMod.Protection_Upgrade);
        assertNull(modify(game, new ItemStack(Items.field_151027_R), upgrade));
        assertNull(modify(game, armor(ModArmMod.ArmorChestplate, "Other"), upgrade));
        assertNull(modify(game, null, upgrade));
        assertNull(modify(game, armor(ModArmMod.ArmorChestplate, "Tester"), new ItemStack(Items.field_151007_F)));
    }
}
