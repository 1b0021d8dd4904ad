// Stand-in for Minecraft's InventoryHelper: drops an inventory's stacks into the world.
package net.minecraft.inventory;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {

    public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (inventory.func_70301_a(i) != null) world.droppedItems.add(inventory.func_70301_a(i).func_77946_l());
        }
    }
}
