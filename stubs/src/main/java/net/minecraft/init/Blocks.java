// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Blocks {

    public static final Block field_150462_ai = new Block(Material.field_151575_d).func_149663_c("workbench");

    static {
        GameRegistry.registerItem(new ItemBlock(field_150462_ai), "crafting_table", "minecraft");
    }
}
