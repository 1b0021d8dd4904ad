package de.ixralia.modarmor.packet;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageToClient implements IMessage {

    public int id;
    public String player;

    public boolean flag;
    public int r;

    public MessageToClient(int id) {
        this.id = id;
    }

    public MessageToClient(boolean flag) {
        this.id = 0;
        this.flag = flag;
    }

    public MessageToClient() {
    }

    public MessageToClient(String displayNamePlayer, int research) {
        this.player = displayNamePlayer;
        this.id = 1;
        this.r = research;
    }

    public void fromBytes(ByteBuf buf) {
        this.id = buf.readInt();
        if (this.id == 0) {
            this.flag = buf.readBoolean();
        }
        if (this.id == 1) {
            this.r = buf.readInt();
            this.player = ByteBufUtils.readUTF8String(buf);
        }
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        if (this.id == 0) {
            buf.writeBoolean(flag);
        }
        if (this.id == 1) {
            buf.writeInt(r);
            ByteBufUtils.writeUTF8String(buf, player);
        }
    }
}
