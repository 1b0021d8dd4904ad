// Stand-in for Forge's GameRegistry: keeps the items, blocks, tile entities and recipes registered, to be listed.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {

    /** The mod whose events run now: registrations without a mod id go under it. */
    public static String activeModId = "minecraft";

    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
    public static final List<ShapedRecipes> recipes = new ArrayList<ShapedRecipes>();

    public static void registerItem(Item item, String name, String modId) {
        item.registryName = modId + ":" + name;
        items.put(item.registryName, item);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
        try {
            registerItem(itemclass.getConstructor(Block.class).newInstance(block), name, activeModId);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        blocks.put(activeModId + ":" + name, block);
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        // A repeated id replaces the earlier class here, where Minecraft throws on a duplicate id.
        tileEntities.put(id, tileEntityClass);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        // Rows given as one String[] are not read here, a form Minecraft also accepts.
        while (params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < params.length; i += 2) {
            // Only ItemStack values are taken here, where Minecraft also takes an Item or a Block
            // and wraps it in a stack.
            keys.put((Character) params[i], (ItemStack) params[i + 1]);
        }
        int width = rows.get(0).length();
        ItemStack[] grid = new ItemStack[width * rows.size()];
        for (int j = 0; j < grid.length; j++) {
            grid[j] = keys.get(rows.get(j / width).charAt(j % width));
        }
        recipes.add(new ShapedRecipes(width, rows.size(), grid, output));
    }
}
