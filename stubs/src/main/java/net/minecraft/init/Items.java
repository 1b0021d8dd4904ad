// Stand-in for Minecraft's Items: the vanilla items the mod names, registered as "minecraft:<name>".
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Items {

    public static final Item field_151007_F = register("string", new Item());
    public static final Item field_151024_Q = register("leather_helmet", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 0));
    public static final Item field_151027_R = register("leather_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 1));
    public static final Item field_151026_S = register("leather_leggings", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 2));
    public static final Item field_151021_T = register("leather_boots", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, 3));
    /**
     * Only the stack size is set; Minecraft's flint and steel also takes damage, with 64 uses.
     */
    public static final Item field_151033_d = register("flint_and_steel", new Item().func_77625_d(1));
    public static final Item field_151042_j = register("iron_ingot", new Item());
    public static final Item field_151043_k = register("gold_ingot", new Item());
    public static final Item field_151045_i = register("diamond", new Item());
    /**
     * No durability here either, where Minecraft's diamond pickaxe has 1561 uses.
     */
    public static final Item field_151046_w = register("diamond_pickaxe", new Item().func_77625_d(1));
    public static final Item field_151061_bv = register("ender_eye", new Item());
    public static final Item field_151068_bn = register("potion", new Item().func_77625_d(1));
    public static final Item field_151100_aR = register("dye", new Item());
    public static final Item field_151123_aH = register("slime_ball", new Item());
    public static final Item field_151137_ax = register("redstone", new Item());
    public static final Item field_151144_bL = register("skull", new Item());
    public static final Item field_151156_bN = register("nether_star", new Item());

    private static Item register(String name, Item item) {
        GameRegistry.registerItem(item.func_77655_b(name), name, "minecraft");
        return item;
    }
}
