package de.ixralia.modarmor.gui;

import de.ixralia.modarmor.ModArmMod;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GuiIngame extends GuiScreen {

    public static String renderString;

    public long timer;
    /**
     * While true, the overlay handler lowers the framerate limit once; when it is cleared, the
     * limit climbs back toward savedFramerateLimit.
     */
    public static boolean framerateJoke;

    /**
     * This is the limit read just before it was lowered; 0 means nothing has been saved, so no
     * restore happens.
     */
    public static int savedFramerateLimit;
    /**
     * Guards the one-time save, so later events don't overwrite savedFramerateLimit with the
     * already lowered value.
     */
    public static boolean framerateLimited;

    Random r = new Random();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderExperienceBar(RenderGameOverlayEvent e) {
        // A player with the display name checked here skips the framerate change completely, but
        // the text below is still drawn.
        if (!Minecraft.func_71410_x().field_71439_g.getDisplayNameString().equals("ExampleDev")) {
            if (framerateJoke) {
                if (!framerateLimited) {
                    savedFramerateLimit = Minecraft.func_71410_x().field_71474_y.field_74350_i;
                    // nextInt(5) yields 0 to 4, so the new limit is 3 to 7.
                    Minecraft.func_71410_x().field_71474_y.field_74350_i = r.nextInt(5) + 3;

                    framerateLimited = true;

                }
            } else {
                // Clearing the flag lets the next framerateJoke period save the limit again.
                framerateLimited = false;

                // restore the saved framerate limit step by step
                if (savedFramerateLimit != 0) {
                    // The limit rises by one per event rather than all at once, and stops when it
                    // reaches the saved value.
                    if (Minecraft.func_71410_x().field_71474_y.field_74350_i < savedFramerateLimit) {
                        Minecraft.func_71410_x().field_71474_y.field_74350_i++;
                    }
                }
            }
        }
        ItemStack chestplate = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2];
        // This is the starting y for the text lines; with no chestplate, or a chestplate without a
        // tag, it starts at 0.
        int y = chestplate != null && chestplate.func_77942_o() ? chestplate.func_77978_p().func_74762_e("StringOffset") : 0;
        // Text lines are drawn only for the TEXT element, while the framerate and offset steps
        // above run for every event type.
        if (e.type == RenderGameOverlayEvent.ElementType.TEXT) {
            if (Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[0] != null && Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[0].func_77973_b() == ModArmMod.ArmorShoes && Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[0].func_77978_p().func_74762_e("Slimy") != 0) {

                // Climbing times are stored in milliseconds and shown in whole seconds.
                int remainingTime = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[0].func_77978_p().func_74762_e("RemainingClimbingTime") / 1000;
                int maxTime = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[0].func_77978_p().func_74762_e("MaxClimbingTime") / 1000;
                NBTTagCompound nbt = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[0].func_77978_p();
                String s = remainingTime + "";
                // The colour is chosen by thirds of the maximum using integer division: a maximum
                // of 9 s gives thresholds of 6 and 3, so 7 is green, 4 is yellow and 3 is red.
                if (remainingTime > maxTime / 3 * 2) {
                    s = EnumChatFormatting.GREEN + s;
                } else {
                    if (remainingTime > maxTime / 3) {
                        s = EnumChatFormatting.YELLOW + s;
                    } else {
                        s = EnumChatFormatting.RED + s;
                    }
                }
                // The label is yellow while ClimbingActive is set and red otherwise; y then moves
                // down one line so the next entry doesn't overlap.
                this.func_73731_b(Minecraft.func_71410_x().field_71466_p, (nbt.func_74767_n("ClimbingActive") ? EnumChatFormatting.YELLOW : EnumChatFormatting.RED) + "Climbing Time: " + s + "s", 0, y, 10);
                y += 9;
            }
            if (Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2] != null && Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77973_b() == ModArmMod.ArmorChestplate) {

                if (Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p().func_74762_e("MassTransformer") != 0) {

                    // Unlike the climbing times, these stay in milliseconds for the colour
                    // thresholds, and only the displayed number is divided by 1000.
                    int remainingTime = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p().func_74762_e("RemainingInvTime");

                    int maxTime = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p().func_74762_e("MaxInvTime");

                    NBTTagCompound nbt = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p();
                    String s;
                    // With Ultra set, a fixed text replaces the countdown.
                    if (!Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p().func_74767_n("Ultra")) {
                        s = remainingTime / 1000 + "";
                        if (remainingTime > maxTime / 3 * 2) {
                            s = EnumChatFormatting.GREEN + s;
                        } else {
                            if (remainingTime > maxTime / 3) {
                                s = EnumChatFormatting.YELLOW + s;
                            } else {
                                s = EnumChatFormatting.RED + s;
                            }
                        }
                    } else {
                        s = EnumChatFormatting.AQUA + "Infinite Mass Transformer";

                    }

                    this.func_73731_b(Minecraft.func_71410_x().field_71466_p, (nbt.func_74767_n("InvActive") ? EnumChatFormatting.YELLOW : EnumChatFormatting.RED) + "Inv Time: " + s + "s", 0, y, 10);
                    y += 9;
                }
                // Either jet flag shows the boost line; RedstoneTimer is read as a double and
                // truncated to an int for display.
                if (Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p().func_74767_n("JetDual") || Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p().func_74767_n("SingleJet")) {

                    NBTTagCompound nbt = Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70460_b[2].func_77978_p();
                    String s = "Remaining Boost: ";
                    String s2 = EnumChatFormatting.RED + "" + (int) nbt.func_74769_h("RedstoneTimer");

                    if (nbt.func_74767_n("JetActive")) {
                        this.func_73731_b(Minecraft.func_71410_x().field_71466_p, EnumChatFormatting.YELLOW + s + s2, 0, y, 0);

                    } else {
                        this.func_73731_b(Minecraft.func_71410_x().field_71466_p, EnumChatFormatting.RED + s + s2, 0, y, 0);
                    }
                }
            }
        }
    }

    /**
     * Runs last among the render-player handlers; cancelling the event skips drawing that player
     * while MassTransformer is nonzero and InvActive is set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderPlayerEvent(RenderPlayerEvent.Pre e) {
        EntityPlayer player = (EntityPlayer) e.entity;
        if (player.field_71071_by.field_70460_b[2] != null && player.field_71071_by.field_70460_b[2].func_77942_o()) {
            if (player.field_71071_by.field_70460_b[2].func_77978_p().func_74762_e("MassTransformer") != 0) {
                if (player.field_71071_by.field_70460_b[2].func_77978_p().func_74767_n("InvActive")) {
                    e.setCanceled(true);
                }
            }
        }

    }

}
