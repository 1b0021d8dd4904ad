// Stand-in for Minecraft's PlayerControllerMP: a window click acts on the client's container, then on the server's.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerControllerMP {

    /**
     * Sends no packet: it repeats the click on the player of the same name in the server's first
     * world, and does nothing more without a server.
     */
    public ItemStack func_78753_a(int windowId, final int slotId, final int mouseButton, final int mode, EntityPlayer player) {
        ItemStack clicked = player.field_71070_bA.func_75144_a(slotId, mouseButton, mode, player);
        MinecraftServer server = MinecraftServer.func_71276_C();
        final EntityPlayer serverPlayer = server == null ? null : server.field_71305_c[0].func_72924_a(player.func_70005_c_());
        if (serverPlayer != null && serverPlayer.field_71070_bA != null) {
            FMLCommonHandler.instance().runOn(Side.SERVER, new Runnable() {
                @Override
                public void run() {
                    serverPlayer.field_71070_bA.func_75144_a(slotId, mouseButton, mode, serverPlayer);
                }
            });
        }
        return clicked;
    }
}
