/*
 * Client screen for configuring the armor stack returned by func_71045_bC, built from two GuiState
 * pages that share one texture. Page 0 chooses how the armor renders by writing RenderID into that
 * stack's NBT (plus CustomTexture and RenderedAs for custom textures), and it also steps
 * StringOffset. Page 1 lists the modifications recorded in the NBT and flips their *Active flags.
 * Actions change the local NBT first and then send a ClientToServerMessage, carrying either an
 * integer code or the NBT key itself. func_73863_a re-reads the NBT each frame to relabel buttons
 * and switch them between setNormal and shootToMoon.
 */
package de.ixralia.modarmor.gui;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.advanced.AdvancedGuiScreen;
import de.ixralia.modarmor.advanced.SuperAdvancedGuiButton;
import de.ixralia.modarmor.items.ModArmorChest;
import de.ixralia.modarmor.items.ModArmorHelmet;
import de.ixralia.modarmor.items.ModArmorLeggings;
import de.ixralia.modarmor.packet.ClientToServerMessage;
import de.ixralia.modarmor.slot.GuiState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 * guiStates, theUser, setGuiState and getActiveGuiState come from AdvancedGuiScreen;
 * onButtonPressed and onHoveredOverButton receive the page index along with the button.
 */
public class GuiArmor extends AdvancedGuiScreen {

    /**
     * One texture shared by both pages.
     */
    public static final ResourceLocation texture = new ResourceLocation("m0diarm0r", "textures/gui/armorgui.png");

    public GuiArmor(EntityPlayer user) {
        super(user);
    }

    /**
     * Clears guiStates first so each call rebuilds exactly two pages instead of appending more;
     * all coordinates are offsets from half of field_146294_l and field_146295_m.
     */
    public void func_73866_w_() {
        guiStates.clear();
        // Shifts the left column up 20: Leather Armor sits at half-height minus 80, and each
        // following button is 20 lower, ending with Void at plus 60.
        int yOffset = 20;
        // No button here uses id 6, so from position 6 on, array positions and ids differ:
        // position 6 is More (id 7), and positions 9 and 10 are Text - 9 and Text + 9 (ids 10 and
        // 11). func_73863_a indexes buttonList by position, while onButtonPressed switches on id.
        SuperAdvancedGuiButton[] buttons = new SuperAdvancedGuiButton[]{
                new SuperAdvancedGuiButton(0, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 60 - yOffset, 100, 20, "Leather Armor"),
                new SuperAdvancedGuiButton(1, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 40 - yOffset, 100, 20, "Gold Armor"),
                new SuperAdvancedGuiButton(2, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 20 - yOffset, 100, 20, "Chain Armor"),
                new SuperAdvancedGuiButton(3, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 0 - yOffset, 100, 20, "Iron Armor"),
                new SuperAdvancedGuiButton(4, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 20 - yOffset, 100, 20, "Diamond Armor"),
                new SuperAdvancedGuiButton(5, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 40 - yOffset, 100, 20, "Advanced Armor"),
                new SuperAdvancedGuiButton(7, this.field_146294_l / 2 + 50, this.field_146295_m / 2 - 10, 100, 20, "More"),
                new SuperAdvancedGuiButton(8, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 60 - yOffset, 100, 20, "Custom Armor"),
                new SuperAdvancedGuiButton(9, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 80 - yOffset, 100, 20, "Void"),
                new SuperAdvancedGuiButton(10, this.field_146294_l / 2 + 50, this.field_146295_m / 2 - 70, 100, 20, "Text - 9"),
                new SuperAdvancedGuiButton(11, this.field_146294_l / 2 + 50, this.field_146295_m / 2 - 50, 100, 20, "Text + 9")
        };
        // Added first, so this is page index 0, the index that func_73863_a and onButtonPressed
        // use for the texture page.
        guiStates.add(new GuiState(this, texture, buttons));

        // The right column starts at half-width minus 50, just past the left column's 100-pixel
        // buttons at minus 150.
        int xOffset = 50;
        // Fourteen unlabelled slots: ids 0 to 6 on the left and 7 to 13 on the right, spaced 20
        // apart from half-height minus 80, with labels filled in by func_73863_a. Here position
        // equals id, and Back (14) sits at the screen's top-left corner.
        SuperAdvancedGuiButton[] moreButtons = new SuperAdvancedGuiButton[]{
                new SuperAdvancedGuiButton(0, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 80, 100, 20, ""),
                new SuperAdvancedGuiButton(1, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 60, 100, 20, ""),
                new SuperAdvancedGuiButton(2, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 40, 100, 20, ""),
                new SuperAdvancedGuiButton(3, this.field_146294_l / 2 - 150, this.field_146295_m / 2 - 20, 100, 20, ""),
                new SuperAdvancedGuiButton(4, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 0, 100, 20, ""),
                new SuperAdvancedGuiButton(5, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 20, 100, 20, ""),
                new SuperAdvancedGuiButton(6, this.field_146294_l / 2 - 150, this.field_146295_m / 2 + 40, 100, 20, ""),
                new SuperAdvancedGuiButton(7, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 - 80, 100, 20, ""),
                new SuperAdvancedGuiButton(8, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 - 60, 100, 20, ""),
                new SuperAdvancedGuiButton(9, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 - 40, 100, 20, ""),
                new SuperAdvancedGuiButton(10, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 - 20, 100, 20, ""),
                new SuperAdvancedGuiButton(11, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 + 0, 100, 20, ""),
                new SuperAdvancedGuiButton(12, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 + 20, 100, 20, ""),
                new SuperAdvancedGuiButton(13, this.field_146294_l / 2 - xOffset, this.field_146295_m / 2 + 40, 100, 20, ""),
                new SuperAdvancedGuiButton(14, 0, 0, 100, 20, "Back")
        };
        guiStates.add(new GuiState(this, texture, moreButtons));

        // Opens on the texture page; the More button switches to page 1, and Back switches back.
        setGuiState(0);

    }

    public void func_146278_c(int tint) {
        super.func_146278_c(tint);


    }

    /**
     * Draws the active page's background after super, then adjusts that page's buttons; because
     * this runs every frame, labels and visibility follow NBT changes made by onButtonPressed
     * without rebuilding the page.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        guiStates.get(getActiveGuiState()).renderBackroundState();
        // Read once per frame for page 1; both it and the theUser lookups assume the current stack
        // exists and carries an NBT compound.
        NBTTagCompound nbt = Minecraft.func_71410_x().field_71439_g.func_71045_bC().func_77978_p();
        switch (getActiveGuiState()) {
            case 0:
                String title = EnumChatFormatting.DARK_AQUA + "Armor Texture";
                // Centres the title on x = half-width - 100, the middle of the left column: a
                // 60-pixel-wide title on a 400-wide screen starts at 200 - 100 - 30 = 70. Its y is
                // 9 pixels above the Leather button's top at half-height - 80.
                this.field_146289_q.func_78276_b(title, this.field_146294_l / 2 - 100 - field_146289_q.func_78256_a(title) / 2, this.field_146295_m / 2 - 60 - 9 - 20, 0);
                // Position 6 is the More button: it gets setNormal only when the stack's NBT holds
                // true under the user's display name, and shootToMoon otherwise.
                if (theUser.func_71045_bC().func_77978_p().func_74767_n(theUser.getDisplayNameString())) {
                    guiStates.get(getActiveGuiState()).buttonList.get(6).setNormal();
                } else
                    guiStates.get(0).buttonList.get(6).shootToMoon();
                // field_146124_l of Text - 9 and Text + 9 (positions 9 and 10) is set to whether
                // the current item is a ModArmorChest.
                boolean chestplate = Minecraft.func_71410_x().field_71439_g.func_71045_bC().func_77973_b() instanceof ModArmorChest;
                guiStates.get(0).buttonList.get(9).field_146124_l = chestplate;
                guiStates.get(0).buttonList.get(10).field_146124_l = chestplate;
                break;
            case 1:
                // Every page-1 button starts from shootToMoon, so it stays that way unless a
                // feature check below calls setNormal; the Stranger System button at position 8
                // relies on this, as it has no else branch.
                for (int e = 0; e < guiStates.get(1).buttonList.size(); e++) {
                    guiStates.get(1).buttonList.get(e).shootToMoon();
                }
                // Back is always restored after the reset loop.
                guiStates.get(1).buttonList.get(14).setNormal();
                // Integer markers (Gliding, Slimy, JumpBoost, Mining, Strength, Speed, Br) count
                // as present when non-zero, so a missing key, which reads as 0, hides the button;
                // NightVision and SingleJet are boolean markers instead.
                if (nbt.func_74762_e("Gliding") != 0) {
                    guiStates.get(1).buttonList.get(0).field_146126_j = "Gliding -" + (nbt.func_74767_n("SlowdownActive") ? EnumChatFormatting.YELLOW + " Active" : EnumChatFormatting.RED + " Not Active");
                    guiStates.get(1).buttonList.get(0).setNormal();
                } else
                    guiStates.get(1).buttonList.get(0).shootToMoon();
                if (nbt.func_74762_e("Slimy") != 0) {
                    guiStates.get(1).buttonList.get(1).field_146126_j = "Climbing -" + (nbt.func_74767_n("ClimbingActive") ? EnumChatFormatting.YELLOW + " Active" : EnumChatFormatting.RED + " Not Active");
                    guiStates.get(1).buttonList.get(1).setNormal();
                } else
                    guiStates.get(1).buttonList.get(1).shootToMoon();
                if (nbt.func_74762_e("JumpBoost") != 0) {
                    guiStates.get(1).buttonList.get(2).field_146126_j = "JumpBoost:  - " + (!nbt.func_74767_n("JumpActive") ? EnumChatFormatting.RED + "Not Active" : EnumChatFormatting.YELLOW + "Active");
                    guiStates.get(1).buttonList.get(2).setNormal();
                } else
                    guiStates.get(1).buttonList.get(2).shootToMoon();
                if (nbt.func_74767_n("NightVision")) {
                    guiStates.get(1).buttonList.get(3).field_146126_j = "" + EnumChatFormatting.DARK_BLUE + "Night Vision" + " - " + (nbt.func_74767_n("NightVisionActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                    guiStates.get(1).buttonList.get(3).setNormal();
                } else
                    guiStates.get(1).buttonList.get(3).shootToMoon();
                if (nbt.func_74762_e("Mining") != 0) {
                    guiStates.get(1).buttonList.get(4).field_146126_j = "Mining: - " + (nbt.func_74767_n("MiningActive") ? EnumChatFormatting.YELLOW + " Active" : EnumChatFormatting.RED + " Not Active");
                    guiStates.get(1).buttonList.get(4).setNormal();
                } else
                    guiStates.get(1).buttonList.get(4).shootToMoon();
                if (nbt.func_74762_e("Strength") != 0) {
                    // The flag is spelled StrenghtActive here and in onButtonPressed; both places
                    // must keep the same spelling, or the label and the toggle would use different
                    // keys.
                    guiStates.get(1).buttonList.get(5).field_146126_j = "" + EnumChatFormatting.DARK_RED + "Strength: " + "- " + (nbt.func_74767_n("StrenghtActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                    guiStates.get(1).buttonList.get(5).setNormal();
                } else
                    guiStates.get(1).buttonList.get(5).shootToMoon();
                // SingleJet alone shows position 6, while position 9 shows for JetDual or
                // SingleJet; both labels read JetActive, and both buttons toggle it.
                if (nbt.func_74767_n("SingleJet")) {
                    guiStates.get(1).buttonList.get(6).field_146126_j = "Jet - " + (nbt.func_74767_n("JetActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                    guiStates.get(1).buttonList.get(6).setNormal();
                } else
                    guiStates.get(1).buttonList.get(6).shootToMoon();
                if (nbt.func_74762_e("Speed") != 0) {
                    guiStates.get(1).buttonList.get(7).field_146126_j = "Swiftness: - " + (nbt.func_74767_n("SpeedActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                    guiStates.get(1).buttonList.get(7).setNormal();
                } else
                    guiStates.get(1).buttonList.get(7).shootToMoon();
                if (nbt.func_74779_i("Owner") != "") {
                    // Shown only when the stored Owner equals the local player's display name and
                    // StrangerSystem is true.
                    if (nbt.func_74779_i("Owner").equals(Minecraft.func_71410_x().field_71439_g.getDisplayNameString()) && nbt.func_74767_n("StrangerSystem")) {
                        guiStates.get(1).buttonList.get(8).field_146126_j = "Stranger System: " + (nbt.func_74767_n("ProtectionActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                        guiStates.get(1).buttonList.get(8).setNormal();
                    }
                }
                if (nbt.func_74767_n("JetDual") || nbt.func_74767_n("SingleJet")) {
                    guiStates.get(1).buttonList.get(9).field_146126_j = "JetPack: - " + (nbt.func_74767_n("JetActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                    guiStates.get(1).buttonList.get(9).setNormal();
                } else
                    guiStates.get(1).buttonList.get(9).shootToMoon();
                if (nbt.func_74762_e("Br") != 0) {
                    guiStates.get(1).buttonList.get(10).field_146126_j = "Water Br: - " + (nbt.func_74767_n("BrActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active");
                    guiStates.get(1).buttonList.get(10).setNormal();
                } else
                    guiStates.get(1).buttonList.get(10).shootToMoon();
                break;
        }
    }

    /**
     * Dispatches first on the page index and then on the button's field_146127_k, so the cases
     * follow ids, not array positions.
     */
    public void onButtonPressed(int StateID, AdvancedGuiButton button) {
        NBTTagCompound nbt = Minecraft.func_71410_x().field_71439_g.func_71045_bC().func_77978_p();
        switch (StateID) {
            case 0:
                switch ((button.field_146127_k)) {
                    // Ids 0 to 5 store a RenderID equal to the id and send code id + 9, so Diamond
                    // Armor (4) stores 4 and sends 13; Custom and Void use RenderID 6 and 7 with
                    // codes 16 and 17.
                    case 0:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 0);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(9));
                        break;
                    case 1:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 1);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(10));
                        break;
                    case 2:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 2);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(11));
                        break;
                    case 3:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 3);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(12));
                        break;
                    case 4:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 4);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(13));
                        break;
                    case 5:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 5);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(14));
                        break;
                    case 6:
                        theUser.func_71045_bC().func_77978_p().func_74757_a("ProtectionActive", !theUser.func_71045_bC().func_77978_p().func_74767_n("ProtectionActive"));
                        ModArmMod.network.sendToServer(new ClientToServerMessage(15));
                        break;
                    case 7:
                        setGuiState(1);
                        break;
                    case 8:
                        // Uses the hotbar slot left of the current one: with field_70461_c at 3,
                        // slot 2 must hold an ItemArmor whose texture lookup is non-null.
                        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                        // the first hotbar slot has no slot to its left
                        if (player.field_71071_by.field_70461_c > 0 && player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1) != null) {
                            if (player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1).func_77973_b() instanceof ItemArmor) {
                                ItemArmor armor = (ItemArmor) player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1).func_77973_b();
                                Item item = player.func_71045_bC().func_77973_b();
                                // Maps the current item's class to the slot number given to
                                // getArmorTexture: helmet 3, chest 2, leggings 1, anything else 0.
                                int armorType =
                                        item instanceof ModArmorHelmet ? 3 :
                                                item instanceof ModArmorChest ? 2 :
                                                        item instanceof ModArmorLeggings ? 1 : 0;
                                // Only a non-null texture path changes the NBT; it then stores
                                // RenderID 6, the path in CustomTexture, and the neighbouring
                                // item's func_77658_a in RenderedAs.
                                if (armor.getArmorTexture(player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1), player, armorType, "") != null) {
                                    nbt.func_74768_a("RenderID", 6);
                                    nbt.func_74778_a("CustomTexture", armor.getArmorTexture(player.field_71071_by.func_70301_a(player.field_71071_by.field_70461_c - 1), player, armorType, ""));
                                    nbt.func_74778_a("RenderedAs", armor.func_77658_a());
                                } else {
                                    player.func_145747_a(new ChatComponentText("No texture found"));
                                }
                            } else {
                                player.func_145747_a(new ChatComponentText("No Armor found"));
                            }
                        } else {
                            player.func_145747_a(new ChatComponentText("No Armor found"));
                        }
                        // Code 16 is sent on every branch, including those that only print a chat
                        // message and leave the NBT unchanged.
                        ModArmMod.network.sendToServer(new ClientToServerMessage(16));
                        break;
                    case 9:
                        theUser.func_71045_bC().func_77978_p().func_74768_a("RenderID", 7);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(17));
                        break;
                    case 10:
                        // StringOffset moves in steps of 9 and is lowered only while above 0, so
                        // from 0 its values stay multiples of 9 and 9 steps back to 0; at 0, Text
                        // - 9 does nothing and sends no message.
                        if (nbt.func_74762_e("StringOffset") > 0) {
                            nbt.func_74768_a("StringOffset", nbt.func_74762_e("StringOffset") - 9);
                            ModArmMod.network.sendToServer(new ClientToServerMessage(18));
                        }
                        break;
                    case 11:
                        // No upper limit is checked before raising the offset.
                        nbt.func_74768_a("StringOffset", nbt.func_74762_e("StringOffset") + 9);
                        ModArmMod.network.sendToServer(new ClientToServerMessage(19));
                        break;
                }
                break;
            case 1:
                // Page-1 ids map to the NBT flag that Switch flips; ids 11 to 13 have no case and
                // do nothing.
                String key = "";
                switch ((button.field_146127_k)) {
                    case 0:
                        key = "SlowdownActive";
                        Switch(key);
                        break;
                    case 1:
                        key = "ClimbingActive";
                        Switch(key);
                        break;
                    case 2:
                        key = "JumpActive";
                        Switch(key);
                        break;
                    case 3:
                        key = "NightVisionActive";
                        Switch(key);
                        break;
                    case 4:
                        key = "MiningActive";
                        Switch(key);
                        break;
                    case 5:
                        key = "StrenghtActive";
                        Switch(key);
                        break;
                    case 6:
                        key = "JetActive";
                        Switch(key);
                        break;
                    case 7:
                        key = "SpeedActive";
                        Switch(key);
                        break;
                    case 8:
                        key = "ProtectionActive";
                        Switch(key);
                        break;
                    // Same key as id 6: the JetPack and Jet buttons toggle one shared flag.
                    case 9:
                        key = "JetActive";
                        Switch(key);
                        break;
                    case 10:
                        key = "BrActive";
                        Switch(key);
                        break;
                    // Back returns to the texture page.
                    case 14:
                        setGuiState(0);
                        break;
                }
                break;
        }
    }

    /**
     * Reads the NBT of the Minecraft player's current stack and flips the boolean; a missing key
     * reads false, so the first press sets true. It then sends the key string itself rather than
     * an integer code.
     */
    public void Switch(String key) {
        NBTTagCompound nbt = Minecraft.func_71410_x().field_71439_g.func_71045_bC().func_77978_p();
        nbt.func_74757_a(key, !nbt.func_74767_n(key));
        ModArmMod.network.sendToServer(new ClientToServerMessage(key));
    }

    /**
     * Tooltips exist only on page 0, for Custom Armor (8), More (7) and the two Text buttons (10,
     * 11), selected by id.
     */
    public void onHoveredOverButton(int StateID, AdvancedGuiButton button, int mouseX, int mouseY) {
        if (StateID == 0) {
            if (button.field_146127_k == 8) {
                List<String> list = new ArrayList<String>();
                list.add("Use the texture of the Item");
                list.add("in the left slot next to your armor");
                drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
            }
            if (button.field_146127_k == 7) {
                List<String> list = new ArrayList<String>();
                list.add("Switch on/off the modifications");
                drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
            }
            if (button.field_146127_k == 10 || button.field_146127_k == 11) {
                List<String> list = new ArrayList<String>();
                // The wording depends on whether the current item is a ModArmorChest, the same
                // test func_73863_a applies to these buttons.
                if (Minecraft.func_71410_x().field_71439_g.func_71045_bC().func_77973_b() instanceof ModArmorChest) {
                    list.add("Changes the position of the rendered information");
                } else {
                    list.add("Only changeable on the Chestplate");
                }
                drawHoveringText(list, mouseX, mouseY, this.field_146289_q);
            }
        }

    }
}
