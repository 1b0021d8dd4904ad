/*
 * Handles server messages by scheduling the work on the client thread: id 0 copies framerateJoke
 * into GuiIngame, and id 1 sets the research state of the player named in the message.
 */
package de.ixralia.modarmor.packet;

import de.ixralia.modarmor.gui.GuiIngame;
import de.ixralia.modarmor.player.PlayerProperties;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageToClientHandler implements IMessageHandler<MessageToClient, IMessage> {

    @Override
    public IMessage onMessage(MessageToClient message, MessageContext ctx) {
        // The update is handed to the client's main thread instead of running on the network
        // thread.
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            @Override
            public void run() {
                if (message.id == 0) {
                    GuiIngame.framerateJoke = message.framerateJoke;
                }
                if (message.id == 1) {
                    EntityPlayer player = Minecraft.func_71410_x().field_71441_e.func_72924_a(message.player);
                    // A player not loaded in the client world is skipped, and that update is lost.
                    if (player != null) {
                        PlayerProperties.get(player).setResearchState(message.research);
                    }
                }
            }
        });
        return null;
    }
}
