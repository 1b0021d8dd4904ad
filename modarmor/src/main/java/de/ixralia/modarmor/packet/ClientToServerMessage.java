/*
 * Client-to-server request with a numeric ID that ClientToServerHandler branches on, plus a key
 * string; on the wire it is ID as an int, then key as a UTF-8 string.
 */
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
        this.key = "sf";
    }

    /**
     * Always ID 20, which the handler treats as a flip of the boolean named by key.
     */
    public ClientToServerMessage(String key) {
        this.ID = 20;
        this.key = key;
    }

    public int ID;
    public int[] extra = new int[10];
    public int lelID = 29843738;
    public String key;

    public void fromBytes(ByteBuf buf) {
        this.ID = buf.readInt();
        this.key = ByteBufUtils.readUTF8String(buf);
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.ID);
        ByteBufUtils.writeUTF8String(buf, key);
    }

}
