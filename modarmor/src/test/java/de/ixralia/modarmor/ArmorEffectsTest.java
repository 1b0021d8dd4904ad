package de.ixralia.modarmor;

import static org.junit.Assert.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class ArmorEffectsTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts with a fresh Game. The
     * player here is the server copy.
     */
    private final Game game = new Game();
    private final EntityPlayer player = game.serverPlayer;

    /** Puts the mod's piece on the player, with tags given as key, value pairs. */
    static NBTTagCompound wear(EntityPlayer player, Item item, Object... tags) {
        // Tags come in key, value pairs. An odd count fails at tags[i + 1], and a non-String key
        // fails the cast.
        NBTTagCompound nbt = new NBTTagCompound();
        for (int i = 0; i < tags.length; i += 2) {
            String key = (String) tags[i];
            Object value = tags[i + 1];
            if (value instanceof Boolean) nbt.func_74757_a(key, (Boolean) value);
            else if (value instanceof Double) nbt.func_74780_a(key, (Double) value);
            else if (value instanceof String) nbt.func_74778_a(key, (String) value);
            else nbt.func_74768_a(key, (Integer) value);
        }
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(nbt);
        // The armor array runs opposite to the item's type number: type 0 goes to index 3, type 3
        // to index 0. The item must be an ItemArmor. The tests change the returned compound
        // between ticks and expect the worn piece to follow.
        player.field_71071_by.field_70460_b[3 - ((ItemArmor) item).field_77881_a] = stack;
        return nbt;
    }

    // gliding slows the fall only while active, and takes 5 off the fall distance of each fall, a later shorter one too
    @Test
    public void glidingSlowsTheFall() {
        NBTTagCompound nbt = wear(player, ModArmMod.ArmorChestplate, "Gliding", -2);
        player.field_70181_x = -0.5;
        game.tick();
        // Without "SlowdownActive", the falling speed is left exactly as set.
        assertEquals(-0.5, player.field_70181_x, 1e-9);
        nbt.func_74757_a("SlowdownActive", true);
        game.tick();
        assertTrue(player.field_70181_x > -0.5 && player.field_70181_x < 0);
        player.field_70143_R = 20;
        game.tick();
        // One tick takes 5 off the fall distance: 20 becomes 15.
        assertEquals(15, player.field_70143_R, 1e-4);
        player.field_70122_E = true;
        player.field_70143_R = 0;
        // A tick on the ground with the distance at 0 ends the first fall.
        game.tick();
        player.field_70122_E = false;
        player.field_70143_R = 6;
        game.tick();
        // The second, shorter fall of 6 still loses 5, leaving 1.
        assertEquals(1, player.field_70143_R, 1e-4);
    }

    // climbing lifts against a wall, uses the climbing time and refills it on the ground up to the max
    @Test
    public void climbingUsesAndRefillsTheTime() {
        NBTTagCompound nbt = wear(player, ModArmMod.ArmorShoes, "Slimy", 1, "ClimbingActive", true, "MaxClimbingTime", 5000.0, "RemainingClimbingTime", 5000.0);
        player.field_70123_F = true;
        player.field_70181_x = -0.5;
        game.tick();
        // Against the wall the speed is set to 0.1, whatever it was before.
        assertEquals(0.1, player.field_70181_x, 1e-9);
        game.tick();
        // Each tick of climbing costs 50: two ticks take 5000 down to 4900.
        assertEquals(4900, nbt.func_74769_h("RemainingClimbingTime"), 1e-9);
        player.field_70123_F = false;
        player.field_70122_E = true;
        for (int i = 0; i < 10; i++) game.tick();
        // Ten ticks on the ground would refill past the maximum, so this shows the time stops at
        // MaxClimbingTime.
        assertEquals(5000, nbt.func_74769_h("RemainingClimbingTime"), 1e-9);
        // no time left: no lift
        nbt.func_74780_a("RemainingClimbingTime", 0);
        player.field_70122_E = false;
        player.field_70123_F = true;
        player.field_70181_x = -0.5;
        game.tick();
        // With no time left, the speed stays at -0.5.
        assertEquals(-0.5, player.field_70181_x, 1e-9);
    }

    // rule: each wearer keeps its own climbing state: one standing on the ground doesn't refill another's climbing time
    @Test
    public void eachWearerClimbsOnItsOwn() {
        EntityPlayer other = new EntityPlayer(game.serverWorld, "Other");
        game.serverWorld.func_72838_d(other);
        NBTTagCompound nbt = wear(player, ModArmMod.ArmorShoes, "Slimy", 1, "ClimbingActive", true, "MaxClimbingTime", 5000.0, "RemainingClimbingTime", 5000.0);
        wear(other, ModArmMod.ArmorShoes, "Slimy", 1, "ClimbingActive", true, "MaxClimbingTime", 5000.0, "RemainingClimbingTime", 5000.0);
        player.field_70123_F = true;
        other.field_70122_E = true;
        for (int i = 0; i < 3; i++) game.tick();
        // Three climbing ticks at 50 each leave 4850. Any refill caused by the other wearer
        // standing on the ground would show here.
        assertEquals(4850, nbt.func_74769_h("RemainingClimbingTime"), 1e-9);
    }

    // jump boost, night vision, mining, swiftness, strength, water breathing give their potions when active
    @Test
    public void modulesGivePotionEffects() {
        NBTTagCompound helmet = wear(player, ModArmMod.ArmorHelmet, "NightVision", true, "Mining", 2);
        NBTTagCompound chest = wear(player, ModArmMod.ArmorChestplate, "Strength", 3);
        NBTTagCompound legs = wear(player, ModArmMod.ArmorLeggings, "Speed", 2);
        NBTTagCompound shoes = wear(player, ModArmMod.ArmorShoes, "JumpBoost", 2, "Br", 1);
        Potion[] potions = {Potion.field_76430_j, Potion.field_76439_r, Potion.field_76422_e, Potion.field_76424_c, Potion.field_76420_g, Potion.field_76427_o};
        game.tick();
        // Installed modules give nothing until their Active flag is set.
        for (Potion potion : potions) assertNull(player.func_70660_b(potion));
        helmet.func_74757_a("NightVisionActive", true);
        helmet.func_74757_a("MiningActive", true);
        chest.func_74757_a("StrenghtActive", true);
        legs.func_74757_a("SpeedActive", true);
        shoes.func_74757_a("JumpActive", true);
        shoes.func_74757_a("BrActive", true);
        game.tick();
        // These line up index by index with the potions. Jump boost, mining, swiftness and
        // strength come at level minus one (2 gives 1, 3 gives 2), night vision at 1, and Br 1
        // gives 0.
        int[] amplifiers = {1, 1, 1, 1, 2, 0};
        for (int i = 0; i < potions.length; i++) assertEquals(amplifiers[i], player.func_70660_b(potions[i]).func_76458_c());
    }

    // invisibility lasts the mass transformer's time, then goes off; when off the time refills
    @Test
    public void invisibilityRunsOut() {
        NBTTagCompound nbt = wear(player, ModArmMod.ArmorChestplate, "MassTransformer", 1, "InvActive", true, "RemainingInvTime", 100.0, "MaxInvTime", 100.0);
        game.tick();
        assertNotNull(player.func_70660_b(Potion.field_76441_p));
        // The time drains 50 per tick: 100, then 50, then 0.
        assertEquals(50, nbt.func_74769_h("RemainingInvTime"), 1e-9);
        game.tick();
        assertEquals(0, nbt.func_74769_h("RemainingInvTime"), 1e-9);
        // At 0 the flag is still on. It only goes off on the following tick.
        assertTrue(nbt.func_74767_n("InvActive"));
        game.tick();
        assertFalse(nbt.func_74767_n("InvActive"));
        game.tick();
        // One tick switched off refills 50.
        assertEquals(50, nbt.func_74769_h("RemainingInvTime"), 1e-9);
    }

    // stranger protection hurts a wearer who is not the owner, once per 100 ms
    @Test
    public void strangerProtectionHurtsStrangers() throws InterruptedException {
        NBTTagCompound nbt = wear(player, ModArmMod.ArmorHelmet, "StrangerSystem", true, "ProtectionActive", true, "Owner", "Tester");
        game.tick();
        assertEquals(20, player.func_110143_aJ(), 0);
        nbt.func_74778_a("Owner", "Other");
        game.tick();
        // A wearer who is not the owner loses 1 health per hit.
        assertEquals(19, player.func_110143_aJ(), 0);
        game.tick();
        // This tick falls within 100 ms of the last hit, so nothing is taken. The check uses
        // wall-clock time, so both ticks must run within that span.
        assertEquals(19, player.func_110143_aJ(), 0);
        // 110 ms gets safely past the 100 ms gap.
        Thread.sleep(110);
        game.tick();
        assertEquals(18, player.func_110143_aJ(), 0);
    }

    // "AllowFly" lets the wearer fly; without it a mass transformer grounds the wearer, but not in creative mode
    @Test
    public void allowFlyLetsFly() {
        NBTTagCompound nbt = wear(player, ModArmMod.ArmorChestplate, "AllowFly", true, "MassTransformer", 1);
        game.tick();
        assertTrue(player.field_71075_bZ.field_75101_c);
        nbt.func_74757_a("AllowFly", false);
        // Flying is switched on first, to show the tick switches it off too.
        player.field_71075_bZ.field_75100_b = true;
        game.tick();
        assertFalse(player.field_71075_bZ.field_75101_c || player.field_71075_bZ.field_75100_b);
        player.field_71075_bZ.field_75098_d = true;
        player.field_71075_bZ.field_75101_c = true;
        player.field_71075_bZ.field_75100_b = true;
        game.tick();
        // Creative mode keeps both flags set, even with a mass transformer and no AllowFly.
        assertTrue(player.field_71075_bZ.field_75101_c && player.field_71075_bZ.field_75100_b);
    }

    // dual jets lift the client copy while Space is held and burn one redstone, on the server copy too
    @Test
    public void jetsLiftAndBurnRedstone() {
        for (EntityPlayer copy : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            wear(copy, ModArmMod.ArmorChestplate, "JetDual", true, "JetActive", true);
            // Each copy burns from its own inventory, so both get two.
            copy.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151137_ax, 2);
        }
        // Keyboard state is static and shared by all tests. It is released in finally so a failing
        // tick cannot leave the key held for later tests.
        Keyboard.setKeyDown(57, true);
        try {
            game.tick();
            game.tick();
        } finally {
            Keyboard.setKeyDown(57, false);
        }
        game.tick();
        for (EntityPlayer copy : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            assertEquals(0.4, copy.field_70181_x, 1e-9);
            // Two ticks with the key held burn one redstone in all: 2 becomes 1. The tick after
            // release burns nothing more.
            assertEquals(1, copy.field_71071_by.field_70462_a[0].field_77994_a);
        }
    }

    // rule: the server acts on its own copy of the armor: once it took the armor off, the client's climbing and jets change nothing there
    @Test
    public void serverActsOnItsOwnCopy() {
        // Only the client copy wears armor. The server copy's inventory stays empty.
        wear(game.clientPlayer, ModArmMod.ArmorShoes, "Slimy", 1, "ClimbingActive", true, "RemainingClimbingTime", 5000.0);
        wear(game.clientPlayer, ModArmMod.ArmorChestplate, "JetDual", true, "SingleJet", true, "JetActive", true);
        game.clientPlayer.field_70123_F = true;
        player.field_70143_R = 3;
        player.field_70181_x = -0.5;
        Keyboard.setKeyDown(57, true);
        try {
            game.tick();
        } finally {
            Keyboard.setKeyDown(57, false);
        }
        assertEquals(0.1, game.clientPlayer.field_70181_x, 1e-9);
        // The server's fall distance and speed are untouched, though the client climbed and fired
        // jets.
        assertEquals(3, player.field_70143_R, 0);
        assertEquals(-0.5, player.field_70181_x, 0);
    }
}
