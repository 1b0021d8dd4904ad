/*
 * Builds the modifier's slot layout over the tile entity and the player's inventory, and moves
 * stacks between them on shift click. Taking from either output slot, by hand or by shift click,
 * first runs takeOutput, which has the tile entity use up the grid or apply the modification.
 */
package de.ixralia.modarmor.container;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.advanced.AdvancedContainer;
import de.ixralia.modarmor.packet.ClientToServerMessage;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Slots 0 armor, 1 upgrade, 2 modified armor, 3 to 11 the grid, 12 crafted output; then the player's inventory.
 */

public class ContainerArmorModifier extends AdvancedContainer {

    public ContainerArmorModifier(InventoryPlayer inventoryPlayer, TileEntityArmorModifier tileEntity) {
        this.tileEntity = tileEntity;
        this.theUser = inventoryPlayer.field_70458_d;
        tileEntity.container = this;
        tileEntity.specialEvent(2, theUser);

        func_75146_a(new Slot(tileEntity, 0, 27, 47));
        func_75146_a(new Slot(tileEntity, 1, 76, 47));
        func_75146_a(new OutputSlot(tileEntity, 2, 134, 47));
        // The 3x3 grid is filled row by row: i = 4 gives slot 7 at x 30 + 18 = 48, y 17 + 18 = 35.
        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(tileEntity, i + 3, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        func_75146_a(new OutputSlot(tileEntity, 12, 124, 35));

        // Container indices 13 to 39 hold the main inventory (its indices 9 to 35) and 40 to 48
        // the hotbar, 49 slots in all.
        for (int i = 0; i < 27; i++) {
            func_75146_a(new Slot(inventoryPlayer, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileEntity.func_70300_a(player);
    }

    /**
     * Taking the crafted output uses up the grid; taking the modified armor applies the modification,
     * on the client and, through message 1, on the server.
     */
    private void takeOutput(int index) {
        if (index == 12) {
            tileEntity.specialEvent(1, null);
        }
        if (index == 2 && FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
            tileEntity.specialEvent(0, null);
            ModArmMod.network.sendToServer(new ClientToServerMessage(1));
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d()) {
            return null;
        }
        if (index == 2 || index == 12) {
            // With no empty slot in the main inventory, the method stops before takeOutput, so the
            // grid is not used up for nothing.
            if (player.field_71071_by.func_70447_i() < 0) return null;
            // A shift click merges without calling OutputSlot.func_75209_a, so takeOutput is
            // called here instead.
            takeOutput(index);
        }
        ItemStack stack = slot.func_75211_c();
        ItemStack copy = stack.func_77946_l();
        if (index < 13) {
            // Tile slots go to container slots 13 to 48, filled from the end, so the hotbar comes
            // first.
            if (!func_75135_a(stack, 13, 49, true)) return null;
        } else if (!func_75135_a(stack, 0, 2, false) && !func_75135_a(stack, 3, 12, false)) {
            return null;
        }
        if (stack.field_77994_a == 0) {
            slot.func_75215_d(null);
        }
        return copy;
    }

    private class OutputSlot extends Slot {

        public OutputSlot(TileEntityArmorModifier tileEntity, int index, int x, int y) {
            super(tileEntity, index, x, y);
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            return false;
        }

        /** What the modifier only shows (a recipe or an example) is not the user's. */
        @Override
        public boolean func_82869_a(EntityPlayer player) {
            return tileEntity.allowInteracting;
        }

        @Override
        public ItemStack func_75209_a(int amount) {
            // takeOutput keys on 2 and 12. The inventory index equals the container index here
            // because the tile slots were added first, in order.
            takeOutput(getSlotIndex());
            return super.func_75209_a(amount);
        }
    }
}
