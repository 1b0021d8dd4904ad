/*
 * Server-to-client message whose id decides the payload: id 0 carries framerateJoke, id 1 carries
 * research and then the player name, and any other id carries only the int itself.
 */
package de.ixralia.modarmor.packet;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageToClient implements IMessage {

    public int id;
    public String player;

    public boolean framerateJoke;
    public int research;

    public MessageToClient(int id) {
        this.id = id;
    }

    public MessageToClient(boolean framerateJoke) {
        this.id = 0;
        this.framerateJoke = framerateJoke;
    }

    public MessageToClient() {
    }

    public MessageToClient(String displayNamePlayer, int research) {
        this.player = displayNamePlayer;
        this.id = 1;
        this.research = research;
    }

    public void fromBytes(ByteBuf buf) {
        this.id = buf.readInt();
        // fromBytes must read in the order toBytes writes, with the int before the player string
        // for id 1; the boolean constructor always uses id 0.
        if (this.id == 0) {
            this.framerateJoke = buf.readBoolean();
        }
        if (this.id == 1) {
            this.research = buf.readInt();
            this.player = ByteBufUtils.readUTF8String(buf);
        }
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        if (this.id == 0) {
            buf.writeBoolean(framerateJoke);
        }
        if (this.id == 1) {
            buf.writeInt(research);
            ByteBufUtils.writeUTF8String(buf, player);
        }
    }
}
