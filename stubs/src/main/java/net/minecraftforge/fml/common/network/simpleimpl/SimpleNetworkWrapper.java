// Stand-in for FML's SimpleNetworkWrapper: one channel joining the client to the integrated server, message by message.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    public final String channelName;
    /** What was registered, a line a message: "discriminator message -> handler (side)". */
    public final List<String> registered = new ArrayList<String>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<Side, Map<Integer, IMessageHandler<IMessage, ?>>>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Integer, IMessageHandler<IMessage, ?>>());
        handlers.put(Side.SERVER, new HashMap<Integer, IMessageHandler<IMessage, ?>>());
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        try {
            handlers.get(side).put(discriminator, (IMessageHandler<IMessage, ?>) messageHandler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        discriminators.put(requestMessageType, discriminator);
        types.put(discriminator, requestMessageType);
        registered.add(discriminator + " " + requestMessageType.getSimpleName() + " -> " + messageHandler.getSimpleName() + " (" + side + ")");
    }

    /** From the client's connection to its player's copy on the server; nothing without a client. Server code
     * has no connection to a server: a send from it fails, as on a dedicated server. */
    public void sendToServer(IMessage message) {
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) throw new IllegalStateException("sendToServer on the server");
        EntityPlayer client = FMLCommonHandler.instance().getSide() == Side.CLIENT ? Minecraft.func_71410_x().field_71439_g : null;
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (client == null || server == null) return;
        EntityPlayer player = server.field_71305_c[0].func_72924_a(client.func_70005_c_());
        if (player != null) deliver(message, new MessageContext(new NetHandlerPlayServer(player), Side.SERVER));
    }

    /** To every connected client: the one client of the game. */
    public void sendToAll(IMessage message) {
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT && Minecraft.func_71410_x().field_71439_g != null) {
            deliver(message, new MessageContext(null, Side.CLIENT));
        }
    }

    private void deliver(IMessage message, final MessageContext ctx) {
        ByteBuf buf = Unpooled.buffer();
        // Bytes are written and read back within this one call; nothing crosses a real connection.
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        int discriminator = buf.readByte();
        final IMessageHandler<IMessage, ?> handler = handlers.get(ctx.side).get(discriminator);
        if (handler == null) return;
        try {
            final IMessage received = types.get(discriminator).newInstance();
            received.fromBytes(buf);
            FMLCommonHandler.instance().runOn(ctx.side, new Runnable() {
                @Override
                public void run() {
                    // Runs at once on the calling thread and drops the returned reply, whereas FML
                    // handles messages on its network thread and sends a non-null reply back to
                    // the sender.
                    handler.onMessage(received, ctx);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
