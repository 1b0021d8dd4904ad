/*
 * Tests that the "Protection" integer in a worn mod armor piece's NBT tag decides both whether a
 * hit lowers the player's func_110143_aJ and the func_70658_aO value. Each test gets a new Game
 * and its server player, and wear writes a freshly tagged piece straight into that player's armor
 * array, replacing whatever the slot held.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

import org.junit.Test;

public class ProtectionTest {

    private final Game game = new Game();
    private final EntityPlayer player = game.serverPlayer;

    /**
     * slot indexes both the item array and field_70460_b, so both must keep the order 0 boots, 1
     * leggings, 2 chestplate, 3 helmet. Any slot outside 0-3 throws.
     */
    private void wear(int slot, int protection) {
        ItemStack stack = new ItemStack(new Item[]{ModArmMod.ArmorShoes, ModArmMod.ArmorLeggings, ModArmMod.ArmorChestplate, ModArmMod.ArmorHelmet}[slot]);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a("Protection", protection);
        player.field_71071_by.field_70460_b[slot] = stack;
    }

    // fire, lava, cactus, generic and entity damage are absorbed by "Protection", not without it
    @Test
    public void protectionAbsorbsDamage() {
        DamageSource[] sources = {DamageSource.field_76372_a, DamageSource.field_76371_c, DamageSource.field_76367_g, DamageSource.field_76377_j, new EntityDamageSource("mob", new EntityPlayer(game.serverWorld, "Other"))};
        for (DamageSource source : sources) {
            wear(2, 1);
            player.func_70606_j(20);
            player.func_70097_a(source, 4);
            assertEquals(source.field_76373_n, 20, player.func_110143_aJ(), 0);
            // func_110143_aJ is not reset here: the hit before was asserted to leave it at 20, so
            // this hit with "Protection" 0 must itself bring it below 20.
            wear(2, 0);
            player.func_70097_a(source, 4);
            assertTrue(source.field_76373_n, player.func_110143_aJ() < 20);
        }
    }

    // the armor bar shows the sum of the worn pieces' "Protection"
    @Test
    public void armorBarShowsProtection() {
        assertEquals(0, player.func_70658_aO());
        wear(0, 1);
        wear(2, 2);
        wear(3, 3);
        // 1 (boots) + 2 (chestplate) + 3 (helmet) = 6, and the empty leggings slot adds nothing.
        assertEquals(6, player.func_70658_aO());
    }
}
