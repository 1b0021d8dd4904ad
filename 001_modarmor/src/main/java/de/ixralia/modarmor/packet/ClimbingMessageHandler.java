package de.ixralia.modarmor.packet;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClimbingMessageHandler implements IMessageHandler<ClimbingMessage, IMessage> {

    @Override
    public ClimbingMessage onMessage(ClimbingMessage message, MessageContext ctx) {
        ctx.getServerHandler().field_147369_b.field_70143_R = 0;
        ctx.getServerHandler().field_147369_b.field_70181_x = message.motionY;
        return null;
    }
}
