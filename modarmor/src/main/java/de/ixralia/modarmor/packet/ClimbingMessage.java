/*
 * Holds a long in motionY for ClimbingMessageHandler to apply to the sender; fromBytes and toBytes
 * exchange no bytes.
 */
package de.ixralia.modarmor.packet;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ClimbingMessage implements IMessage {

    long motionY;

    public ClimbingMessage() {

    }

    public ClimbingMessage(long value) {
        this.motionY = value;
    }

    public void fromBytes(ByteBuf buf) {

    }

    public void toBytes(ByteBuf buf) {

    }
}
