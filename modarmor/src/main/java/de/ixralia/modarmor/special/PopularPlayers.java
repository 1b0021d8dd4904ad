/*
 * Keeps a static list of player names that get preset armor, built from four stacks carrying fixed
 * NBT tags. init fills the name list and builds one stored set for the first name.
 * createArmorforPopularPerson builds a new four-piece set for any name. getArmorByName checks the
 * name list first and returns a freshly built set only for listed names, otherwise null. Nothing
 * is listed until init runs, and the lists are shared static state.
 */
package de.ixralia.modarmor.special;

import de.ixralia.modarmor.ModArmMod;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PopularPlayers {
    /**
     * Null until init runs; it holds the set built for the first listed name.
     */
    public static ArmorSet Ixralia;

    /**
     * Only init fills this list, so isPopularPlayer returns false for every name before init.
     */
    public static ArrayList<String> popularPlayers = new ArrayList<String>();

    /**
     * Only init adds to this list, and getArmorByName never reads it.
     */
    public static ArrayList<ArmorSet> sets = new ArrayList<ArmorSet>();

    /**
     * Every call appends again, so calling it twice duplicates entries in both lists.
     */
    public static void init() {
        ItemStack helmet = new ItemStack(ModArmMod.ArmorHelmet);
        helmet.field_77994_a = 1;
        helmet.func_77982_d(new NBTTagCompound());
        helmet.func_77978_p().func_74768_a("Protection", 20);
        helmet.func_77978_p().func_74757_a("AllowFly", true);
        helmet.func_77978_p().func_74778_a("Owner", "SampleOwner");
        // Writes a boolean tag keyed by the owner's name itself, matching the name-keyed tag that
        // createArmorforPopularPerson writes.
        helmet.func_77978_p().func_74757_a("SampleOwner", true);
        helmet.func_77978_p().func_74757_a("FullNow", true);
        helmet.func_77978_p().func_74757_a("StrangerSystem", true);
        helmet.func_77978_p().func_74768_a("Br", 10);
        helmet.func_77978_p().func_74757_a("NightVision", true);
        helmet.func_77978_p().func_74757_a("ProtectionActive", true);
        ItemStack chestplate = new ItemStack(ModArmMod.ArmorChestplate);
        chestplate.field_77994_a = 1;
        chestplate.func_77982_d(new NBTTagCompound());
        chestplate.func_77978_p().func_74768_a("Protection", 20);
        chestplate.func_77978_p().func_74757_a("AllowFly", true);
        chestplate.func_77978_p().func_74778_a("Owner", "SampleOwner");
        chestplate.func_77978_p().func_74757_a("SampleOwner", true);
        chestplate.func_77978_p().func_74757_a("FullNow", true);
        chestplate.func_77978_p().func_74757_a("StrangerSystem", true);
        // The chestplate is the only piece given these extra tags, from Mining through Ultra.
        chestplate.func_77978_p().func_74768_a("Mining", 255);
        chestplate.func_77978_p().func_74768_a("Strength", 255);
        chestplate.func_77978_p().func_74768_a("MassTransformer", 100000000);
        // These two noclip tags appear only in this prebuilt set; createArmorforPopularPerson
        // writes MaxInvTime, RemainingInvTime and NoclipRefresh instead.
        chestplate.func_77978_p().func_74780_a("MaxNoclipTime", 1000000000);
        chestplate.func_77978_p().func_74780_a("RemainingNoclipTime", 1000000000);
        chestplate.func_77978_p().func_74757_a("Ultra", true);
        chestplate.func_77978_p().func_74757_a("ProtectionActive", true);
        ItemStack leggings = new ItemStack(ModArmMod.ArmorLeggings);
        leggings.field_77994_a = 1;
        leggings.func_77982_d(new NBTTagCompound());
        leggings.func_77978_p().func_74768_a("Protection", 20);
        leggings.func_77978_p().func_74757_a("AllowFly", true);
        leggings.func_77978_p().func_74778_a("Owner", "SampleOwner");
        leggings.func_77978_p().func_74757_a("SampleOwner", true);
        leggings.func_77978_p().func_74757_a("StrangerSystem", true);
        leggings.func_77978_p().func_74757_a("FullNow", true);
        leggings.func_77978_p().func_74757_a("ProtectionActive", true);
        ItemStack shoes = new ItemStack(ModArmMod.ArmorShoes);
        shoes.field_77994_a = 1;
        shoes.func_77982_d(new NBTTagCompound());
        shoes.func_77978_p().func_74768_a("Protection", 20);
        shoes.func_77978_p().func_74757_a("AllowFly", true);
        shoes.func_77978_p().func_74778_a("Owner", "SampleOwner");
        shoes.func_77978_p().func_74757_a("SampleOwner", true);
        shoes.func_77978_p().func_74757_a("StrangerSystem", true);
        shoes.func_77978_p().func_74757_a("FullNow", true);
        shoes.func_77978_p().func_74757_a("ProtectionActive", true);

        // The order is helmet, chestplate, leggings, shoes, so getStack(0) is the helmet and
        // getStack(3) is the shoes.
        Ixralia = new ArmorSet("SampleOwner", new ItemStack[]{helmet, chestplate, leggings, shoes});

        sets.add(Ixralia);

        // The first entry matches the owner of the prebuilt set.
        popularPlayers.add("SampleOwner");
        popularPlayers.add("player_one");
        popularPlayers.add("player_two");
        popularPlayers.add("player_three");
        popularPlayers.add("player_four");
    }

    /**
     * Builds new stacks on every call, so each caller gets its own stacks; it does not check the
     * name list.
     */
    public static ArmorSet createArmorforPopularPerson(String name) {
        ItemStack helmet = new ItemStack(ModArmMod.ArmorHelmet);
        helmet.field_77994_a = 1;
        helmet.func_77982_d(new NBTTagCompound());
        helmet.func_77978_p().func_74768_a("Protection", 20);
        helmet.func_77978_p().func_74757_a("AllowFly", true);
        helmet.func_77978_p().func_74778_a("Owner", name);
        // Uses the name itself as a tag key, alongside the Owner tag.
        helmet.func_77978_p().func_74757_a(name, true);
        helmet.func_77978_p().func_74757_a("FullNow", true);
        helmet.func_77978_p().func_74757_a("StrangerSystem", true);
        helmet.func_77978_p().func_74768_a("Br", 10);
        helmet.func_77978_p().func_74757_a("NightVision", true);
        helmet.func_77978_p().func_74757_a("ProtectionActive", true);
        ItemStack chestplate = new ItemStack(ModArmMod.ArmorChestplate);
        chestplate.field_77994_a = 1;
        chestplate.func_77982_d(new NBTTagCompound());
        chestplate.func_77978_p().func_74768_a("Protection", 20);
        chestplate.func_77978_p().func_74757_a("AllowFly", true);
        chestplate.func_77978_p().func_74778_a("Owner", name);
        chestplate.func_77978_p().func_74757_a(name, true);
        chestplate.func_77978_p().func_74757_a("FullNow", true);
        chestplate.func_77978_p().func_74757_a("StrangerSystem", true);
        chestplate.func_77978_p().func_74768_a("Mining", 255);
        chestplate.func_77978_p().func_74768_a("Strength", 255);
        chestplate.func_77978_p().func_74768_a("MassTransformer", 100000000);
        // Unlike the set built in init, this chestplate carries MaxInvTime, RemainingInvTime and
        // NoclipRefresh, so the two chestplates differ even for the same name.
        chestplate.func_77978_p().func_74780_a("MaxInvTime", 1000000000);
        chestplate.func_77978_p().func_74780_a("RemainingInvTime", 1000000000);
        chestplate.func_77978_p().func_74757_a("Ultra", true);
        chestplate.func_77978_p().func_74780_a("NoclipRefresh", 1000000000);
        chestplate.func_77978_p().func_74757_a("ProtectionActive", true);
        ItemStack leggings = new ItemStack(ModArmMod.ArmorLeggings);
        leggings.field_77994_a = 1;
        leggings.func_77982_d(new NBTTagCompound());
        leggings.func_77978_p().func_74768_a("Protection", 20);
        leggings.func_77978_p().func_74757_a("AllowFly", true);
        leggings.func_77978_p().func_74778_a("Owner", name);
        leggings.func_77978_p().func_74757_a(name, true);
        leggings.func_77978_p().func_74757_a("StrangerSystem", true);
        leggings.func_77978_p().func_74757_a("FullNow", true);
        leggings.func_77978_p().func_74757_a("ProtectionActive", true);
        ItemStack shoes = new ItemStack(ModArmMod.ArmorShoes);
        shoes.field_77994_a = 1;
        shoes.func_77982_d(new NBTTagCompound());
        shoes.func_77978_p().func_74768_a("Protection", 20);
        shoes.func_77978_p().func_74757_a("AllowFly", true);
        shoes.func_77978_p().func_74778_a("Owner", name);
        shoes.func_77978_p().func_74757_a(name, true);
        shoes.func_77978_p().func_74757_a("StrangerSystem", true);
        shoes.func_77978_p().func_74757_a("FullNow", true);
        shoes.func_77978_p().func_74757_a("ProtectionActive", true);
        return new ArmorSet(name, new ItemStack[]{helmet, chestplate, leggings, shoes});
    }

    /**
     * Never returns the stored Ixralia instance; e.g. "player_one" after init gets a new set owned
     * by player_one, while any name before init gets null.
     */
    public static ArmorSet getArmorByName(String name) {
        if (isPopularPlayer(name)) {
            return createArmorforPopularPerson(name);
        } else {
            return null;
        }
    }

    /**
     * Linear scan with exact, case-sensitive String.equals; a null name matches no entry and gives
     * false.
     */
    public static boolean isPopularPlayer(String name) {
        for (int i = 0; i < popularPlayers.size(); i++) {
            if (popularPlayers.get(i).equals(name)) {
                return true;
            }
        }
        return false;
    }
}
