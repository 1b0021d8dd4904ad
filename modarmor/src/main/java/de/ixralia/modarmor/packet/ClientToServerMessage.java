package de.ixralia.modarmor.packet;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ClientToServerMessage implements IMessage {

    public ClientToServerMessage() {

    }

    public ClientToServerMessage(int id) {
        this(id, null);
    }

    public ClientToServerMessage(int id, int[] extra) {
        this.ID = id;
        this.string = "sf";
    }

    public ClientToServerMessage(String string) {
        this.ID = 20;
        this.string = string;
    }

    public int ID;
    public int[] extra = new int[10];
    public int lelID = 29843738;
    public String string;

    public void fromBytes(ByteBuf buf) {
        this.ID = buf.readInt();
        this.string = ByteBufUtils.readUTF8String(buf);
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.ID);
        ByteBufUtils.writeUTF8String(buf, string);
    }

}
