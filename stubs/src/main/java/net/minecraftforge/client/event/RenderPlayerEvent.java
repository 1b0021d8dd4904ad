// Stand-in for Forge's RenderPlayerEvent: posted before a player is drawn; cancelling Pre skips the drawing.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

public class RenderPlayerEvent extends EntityEvent {

    public RenderPlayerEvent(EntityPlayer player) {
        super(player);
    }

    public static class Pre extends RenderPlayerEvent {

        public Pre(EntityPlayer player) {
            super(player);
        }
    }
}
