/*
 * Receives numbered requests from a client and applies them on the server to the sending player.
 * It can trigger events on an open ContainerArmorModifier's tile entity, drive the RedstoneTimer
 * lifts stored in the NBT of armor slot 2, and toggle flags and RenderID values on the held
 * stack's NBT. It also changes research state through PlayerProperties and broadcasts
 * MessageToClient to every client. onMessage only schedules a Runnable, and that Runnable tests
 * message.ID against each branch in turn. Each branch checks its own stack, so a request whose
 * required stack is absent or has no tag has no effect.
 */
package de.ixralia.modarmor.packet;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.container.ContainerArmorModifier;
import de.ixralia.modarmor.items.ModArmor;
import de.ixralia.modarmor.items.ModArmorChest;
import de.ixralia.modarmor.items.ModArmorHelmet;
import de.ixralia.modarmor.items.ModArmorLeggings;
import de.ixralia.modarmor.player.PlayerProperties;
import de.ixralia.modarmor.special.PopularPlayers;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientToServerHandler implements IMessageHandler<ClientToServerMessage, IMessage> {

    private long prevTick;
    /**
     * Shared by every message this handler processes; ID 3 uses it to choose an axis and a push
     * value from -4 to 3.
     */
    private Random r = new Random();

    @Override
    public IMessage onMessage(ClientToServerMessage message, MessageContext ctx) {
        // The work goes into a Runnable passed to func_152344_a on the object from
        // MinecraftServer.func_71276_C() instead of running inline, and onMessage returns null
        // straight away, so no reply packet is sent.
        MinecraftServer.func_71276_C().func_152344_a(new Runnable() {
            @Override
            public void run() {
                // The ID branches are separate ifs rather than else-ifs, so a message runs every
                // branch whose test it passes; the switch on the held stack covers IDs 9 to 20.
                if (message != null) {
                    // IDs 0 and 1 act only while the player's field_71070_bA is a
                    // ContainerArmorModifier, and forward event 13 or event 0 with no extra data
                    // to its tileEntity.
                    if (message.ID == 0) {
                        if (ctx.getServerHandler().field_147369_b.field_71070_bA instanceof ContainerArmorModifier) {
                            ContainerArmorModifier container = (ContainerArmorModifier) ctx.getServerHandler().field_147369_b.field_71070_bA;
                            container.tileEntity.specialEvent(13, null);
                        }
                    }
                    if (message.ID == 1) {
                        if (ctx.getServerHandler().field_147369_b.field_71070_bA instanceof ContainerArmorModifier) {
                            ContainerArmorModifier container = (ContainerArmorModifier) ctx.getServerHandler().field_147369_b.field_71070_bA;
                            container.tileEntity.specialEvent(0, null);
                        }
                    }
                    // ID 2 needs a tagged stack in field_70460_b[2], because that stack's compound
                    // holds RedstoneTimer, a double that drops by 50 on each message while it is
                    // positive.
                    if (message.ID == 2 && ctx.getServerHandler().field_147369_b.field_71071_by.field_70460_b[2] != null && ctx.getServerHandler().field_147369_b.field_71071_by.field_70460_b[2].func_77942_o()) {
                        NBTTagCompound nbt = ctx.getServerHandler().field_147369_b.field_71071_by.field_70460_b[2].func_77978_p();
                        EntityPlayer player = ctx.getServerHandler().field_147369_b;
                        // When field_75098_d is false, the timer is refilled to 25000 only after
                        // it reaches 0 or below and func_146028_b passes for
                        // Items.field_151137_ax, followed by func_146026_a on that item; one
                        // refill lasts 25000 / 50 = 500 messages.
                        if (!player.field_71075_bZ.field_75098_d) {
                            if (nbt.func_74769_h("RedstoneTimer") <= 0 && player.field_71071_by.func_146028_b(Items.field_151137_ax)) {
                                nbt.func_74780_a("RedstoneTimer", 25000);
                                player.field_71071_by.func_146026_a(Items.field_151137_ax);
                            }
                            if (nbt.func_74769_h("RedstoneTimer") > 0) {
                                // field_70181_x rises by 0.2 only while it is below 1, so it stays
                                // under 1.2; for example, 0.9 becomes 1.1 and 1.1 is left alone.
                                if (player.field_70181_x < 1)
                                    player.field_70181_x += 0.2;
                                float f = 1.1f;
                                // Horizontal values change only while field_70701_bs is nonzero;
                                // field_70177_z and field_70125_A go from degrees to radians
                                // (divide by 180, multiply by PI) before the MathHelper calls, and
                                // both results are scaled by f = 1.1.
                                if (player.field_70701_bs != 0) {
                                    player.field_70159_w = -MathHelper.func_76126_a(player.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float) Math.PI) * f;
                                    player.field_70179_y = MathHelper.func_76134_b(player.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float) Math.PI) * f;
                                }

                                // field_70143_R is set to 0 on every message while the timer runs,
                                // and 50 is then taken off the timer.
                                player.field_70143_R = 0;
                                nbt.func_74780_a("RedstoneTimer", nbt.func_74769_h("RedstoneTimer") - 50);

                            }
                        } else {
                            // With field_75098_d set, no item is taken and the timer never drops;
                            // a positive timer only fixes field_70181_x at 1 and zeroes
                            // field_70143_R.
                            if (nbt.func_74769_h("RedstoneTimer") > 0 && player.field_71075_bZ.field_75098_d) {
                                player.field_70181_x = 1;
                                player.field_70143_R = 0;
                            }
                        }
                    }
                    // ID 3 shares RedstoneTimer on field_70460_b[2] but refills to 10000, which
                    // lasts 200 messages at 50 each. Unlike ID 2, the whole branch needs
                    // func_146028_b to pass on every message, not only when refilling.
                    if (message.ID == 3 && ctx.getServerHandler().field_147369_b.field_71071_by.field_70460_b[2] != null && ctx.getServerHandler().field_147369_b.field_71071_by.field_70460_b[2].func_77942_o()) {
                        EntityPlayer player = ctx.getServerHandler().field_147369_b;
                        NBTTagCompound nbt = player.field_71071_by.field_70460_b[2].func_77978_p();
                        if (!player.field_71075_bZ.field_75098_d && player.field_71071_by.func_146028_b(Items.field_151137_ax)) {
                            if (nbt.func_74769_h("RedstoneTimer") <= 0) {
                                nbt.func_74780_a("RedstoneTimer", 10000);
                                player.field_71071_by.func_146026_a(Items.field_151137_ax);
                            }
                            if (nbt.func_74769_h("RedstoneTimer") > 0) {
                                // lastboost in PlayerProperties allows a push only after more than
                                // 10 ms have passed for that player; r.nextBoolean() picks
                                // field_70159_w or field_70179_y, and r.nextInt(8) - 4 gives an
                                // integer from -4 to 3.
                                if (System.currentTimeMillis() - 10 > PlayerProperties.get(player).lastboost) {
                                    if (r.nextBoolean()) {
                                        player.field_70159_w = r.nextInt(8) - 4;
                                    } else {
                                        player.field_70179_y = r.nextInt(8) - 4;
                                    }
                                    PlayerProperties.get(player).lastboost = System.currentTimeMillis();
                                }
                                // The rise here is gentler than in ID 2: +0.05 only while below
                                // 0.5, so the value peaks under 0.55.
                                if (player.field_70181_x < 0.5)
                                    player.field_70181_x += 0.05;
                                player.field_70143_R = 0;
                                nbt.func_74780_a("RedstoneTimer", nbt.func_74769_h("RedstoneTimer") - 50);

                            }
                        }
                    }
                    if (message.ID == 4) {
                        EntityPlayer player = ctx.getServerHandler().field_147369_b;
                        // ID 4 flips InvActive on the slot-2 stack, but only when its item is a
                        // ModArmor and the stack has a tag.
                        if (player.field_71071_by.field_70460_b[2] != null && player.field_71071_by.field_70460_b[2].func_77942_o() && player.field_71071_by.field_70460_b[2].func_77973_b() instanceof ModArmor) {
                            NBTTagCompound nbt = player.field_71071_by.field_70460_b[2].func_77978_p();
                            nbt.func_74757_a("InvActive", !nbt.func_74767_n("InvActive"));
                        }
                    }
                    if (message.ID == 5) {
                        EntityPlayer player = ctx.getServerHandler().field_147369_b;
                        // ID 5 runs for indices 0 to 3 and looks up PopularPlayers.getArmorByName
                        // with the player's display name; when the lookup gives null the index is
                        // skipped, and otherwise the stack gets field_77994_a = 1 before
                        // func_70441_a.
                        for (int i = 0; i < 4; i++) {
                            if (PopularPlayers.getArmorByName(player.getDisplayNameString()) != null) {
                                ItemStack stack = PopularPlayers.getArmorByName(player.getDisplayNameString()).getStack(i);
                                stack.field_77994_a = 1;
                                player.field_71071_by.func_70441_a(stack);
                            }

                        }
                    }
                    if (message.ID == 6) {
                        // IDs 6 and 21 broadcast MessageToClient with framerateJoke true or false,
                        // which is encoded as id 0 plus that boolean.
                        ModArmMod.network.sendToAll(new MessageToClient(true));
                    }
                    if (message.ID == 7) {
                        // ID 7 lowers field_71068_ca by researchState * 5, capped at 30, and then
                        // raises research state by one; the cost is read before
                        // addToResearchState, so state 4 costs 20 and state 6 or more costs 30.
                        ctx.getServerHandler().field_147369_b.field_71068_ca -= PlayerProperties.get(ctx.getServerHandler().field_147369_b).getResearchState() * 5 < 30 ? PlayerProperties.get(ctx.getServerHandler().field_147369_b).getResearchState() * 5 : 30;
                        PlayerProperties.get(ctx.getServerHandler().field_147369_b).addToResearchState(1);
                    }
                    if (message.ID == 8) {
                        // ID 8 only sets hasChangedResearched in the player's PlayerProperties.
                        PlayerProperties.get(ctx.getServerHandler().field_147369_b).hasChangedResearched = true;
                    }
                    // IDs 9 to 20 all edit the NBT of the stack from func_71045_bC() and run only
                    // when that stack exists and has a tag; any other ID matches no case.
                    if (ctx.getServerHandler().field_147369_b.func_71045_bC() != null && ctx.getServerHandler().field_147369_b.func_71045_bC().func_77942_o()) {
                        switch (message.ID) {
                            case 9:
                                // IDs 9 to 14 store RenderID 0 to 5 (ID minus 9) and ID 17 stores
                                // 7; value 6 is written only by ID 16.
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 0);
                                break;
                            case 10:
                                System.out.println("JDISefinje");
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 1);
                                break;
                            case 11:
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 2);
                                break;
                            case 12:
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 3);
                                break;
                            case 13:
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 4);
                                break;
                            case 14:
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 5);
                                break;
                            case 15:
                                // ID 15 flips ProtectionActive on the held stack.
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74757_a("ProtectionActive", !ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74767_n("ProtectionActive"));
                                break;
                            case 16:
                                // ID 16 reads the inventory slot just before field_70461_c, so
                                // field_70461_c must be at least 1, and that stack must hold an
                                // ItemArmor whose texture is then requested.
                                EntityPlayer player = ctx.getServerHandler().field_147369_b;
                                NBTTagCompound nbt = player.func_71045_bC().func_77978_p();
                                if (player.field_71071_by.field_70461_c > 0 && player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1) != null && player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1).func_77973_b() instanceof ItemArmor) {
                                    ItemArmor armor = (ItemArmor) player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1).func_77973_b();
                                    Item item = player.func_71045_bC().func_77973_b();
                                    // A helmet maps to 3, a chest to 2, leggings to 1 and anything
                                    // else to 0; for example, a held ModArmorChest passes 2.
                                    int armorType = item instanceof ModArmorHelmet ? 3 : item instanceof ModArmorChest ? 2 : item instanceof ModArmorLeggings ? 1 : 0;
                                    // Nothing is written unless getArmorTexture returns non-null,
                                    // and it is called twice with the same arguments. The held
                                    // stack then gets RenderID 6, that texture string, and the
                                    // source item's func_77658_a() as RenderedAs.
                                    if (armor.getArmorTexture(player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1),player,armorType,"") != null) {
                                        nbt.func_74768_a("RenderID", 6);
                                        nbt.func_74778_a("CustomTexture", armor.getArmorTexture(player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1),player,armorType,""));
                                        nbt.func_74778_a("RenderedAs", armor.func_77658_a());
                                    }
                                }
                                break;
                            case 17:
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("RenderID", 7);
                                break;
                            case 18:
                                // IDs 18 and 19 move StringOffset down or up by 9 with no bound;
                                // for example, 0 becomes -9 and then returns to 0.
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("StringOffset", ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74762_e("StringOffset") - 9);
                                break;
                            case 19:
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74768_a("StringOffset", ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74762_e("StringOffset") + 9);
                                break;
                            case 20:
                                // ID 20 flips the boolean named by message.key, which the
                                // ClientToServerMessage(String) constructor fills in.
                                ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74757_a(message.key, !ctx.getServerHandler().field_147369_b.func_71045_bC().func_77978_p().func_74767_n(message.key));
                                break;
                        }
                    }
                    if (message.ID == 21) {
                        ModArmMod.network.sendToAll(new MessageToClient(false));
                    }
                }
            }
        });
        return null;
    }
}
