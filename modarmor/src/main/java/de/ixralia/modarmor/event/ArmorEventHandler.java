/*
 * Attaches PlayerProperties to each player as it is constructed. On the server, it broadcasts a
 * player's research state to all clients once after that state changes.
 */
package de.ixralia.modarmor.event;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.packet.MessageToClient;
import de.ixralia.modarmor.player.PlayerProperties;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class ArmorEventHandler {

    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event) {
        if (event.entity instanceof EntityPlayer) {
            PlayerProperties.register((EntityPlayer) event.entity);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerProperties properties = PlayerProperties.get(event.player);
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER && properties.hasChangedResearched) {
            // Clients look the player up by this display name.
            ModArmMod.network.sendToAll(new MessageToClient(event.player.getDisplayNameString(), properties.getResearchState()));
            // Clearing the flag right after sending allows only one broadcast per change, though
            // the tick event fires more than once per tick.
            properties.hasChangedResearched = false;
        }
    }
}
