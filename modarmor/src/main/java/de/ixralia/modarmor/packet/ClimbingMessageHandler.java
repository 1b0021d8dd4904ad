/*
 * Applies a ClimbingMessage on the server to the sending player, but only while the stack in
 * field_70460_b[0] allows it. As with the other handlers, the work goes into a Runnable passed to
 * func_152344_a, and onMessage returns null, so no reply is sent.
 */
package de.ixralia.modarmor.packet;

import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClimbingMessageHandler implements IMessageHandler<ClimbingMessage, IMessage> {

    @Override
    public ClimbingMessage onMessage(ClimbingMessage message, MessageContext ctx) {
        MinecraftServer.func_71276_C().func_152344_a(new Runnable() {
            @Override
            public void run() {
                ItemStack boots = ctx.getServerHandler().field_147369_b.field_71071_by.field_70460_b[0];
                // All four tests must pass: the stack is present and tagged, the Slimy int is
                // nonzero, ClimbingActive is true, and RemainingClimbingTime is above 0; only then
                // is field_70143_R zeroed and the long motionY widened into field_70181_x.
                if (boots != null && boots.func_77942_o() && boots.func_77978_p().func_74762_e("Slimy") != 0 && boots.func_77978_p().func_74767_n("ClimbingActive") && boots.func_77978_p().func_74769_h("RemainingClimbingTime") > 0) {
                    ctx.getServerHandler().field_147369_b.field_70143_R = 0;
                    ctx.getServerHandler().field_147369_b.field_70181_x = message.motionY;
                }
            }
        });
        return null;
    }
}
