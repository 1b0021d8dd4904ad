/*
 * Runs armor whose behavior comes from the stack's NBT compound rather than from its material.
 * Each worn tick, onArmorTick reads feature values and their "...Active" flags and turns them into
 * motion changes, potion effects, countdown timers and ability flags. The tooltip and texture
 * methods read the same keys for display. Per-player timers and counters come from
 * PlayerProperties.get(player), so they are kept per player rather than per stack. The client-side
 * jet and climbing branches also send packets to the server. getProperties and getArmorDisplay
 * scale protection by the "Protection" value, and damageArmor leaves stacks unworn.
 */
package de.ixralia.modarmor.items;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.client.Randomizer;
import de.ixralia.modarmor.packet.ClientToServerMessage;
import de.ixralia.modarmor.packet.ClimbingMessage;
import de.ixralia.modarmor.player.PlayerProperties;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

/**
 * Abstract base; each subclass passes its own armor type index to the constructor.
 */
public abstract class ModArmor extends ItemArmor implements ISpecialArmor {

    /**
     * Suffix used in the name and model strings built in the constructor; getName returns it.
     */
    protected String name;
    long prevClimbTimer;
    private long prevTick;

    /**
     * Uses the leather material with render index 0. On the client it also registers the inventory
     * model "m0diarm0r:"+name, so a model must exist under that name for the item to render in
     * inventories.
     */
    public ModArmor(int armorType, String name) { // Type 0=helmet 1=chestplate 2=leggings 3=boots
        super(ArmorMaterial.LEATHER, 0, armorType);
        this.name = name;
        this.func_77637_a(ModArmMod.modArmTab);
        this.func_77655_b("m0diarm0r_" + name);
        // Model registration is limited to the client side because the Minecraft singleton exists
        // only there.
        Side side = FMLCommonHandler.instance().getEffectiveSide();
        if (side == Side.CLIENT) {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("m0diarm0r:" + name, "inventory"));
        }
    }

    private int xPos;

    /**
     * Runs every tick for each worn piece. All effects require the stack to carry a tag, and each
     * feature needs both its value key and its matching Active flag. Timers drop by 50 per tick
     * while in use and refill by 50 per tick when idle.
     */
    @Override
    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
        if (itemStack.func_77942_o()) {
            final NBTTagCompound nbt = itemStack.func_77978_p();
            final PlayerProperties properties = PlayerProperties.get(player);
            // Dual jet: on the client while space is held, message 2 goes to the server. One
            // redstone then loads RedstoneTimer with 25000, which at 50 per tick gives 500 ticks
            // of thrust per item.
            if (nbt.func_74767_n("JetDual") && nbt.func_74767_n("JetActive")) {
                if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT && Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                    ModArmMod.network.sendToServer(new ClientToServerMessage(2));
                    // For players without field_75098_d the boost runs on redstone, and a new item
                    // is taken only once the timer has reached zero.
                    if (!player.field_71075_bZ.field_75098_d) {
                        if (nbt.func_74769_h("RedstoneTimer") <= 0 && player.field_71071_by.func_146028_b(Items.field_151137_ax)) {
                            nbt.func_74780_a("RedstoneTimer", 25000);
                            player.field_71071_by.func_146026_a(Items.field_151137_ax);
                        }
                        if (nbt.func_74769_h("RedstoneTimer") > 0) {
                            // Adding 0.2 only while the value is below 1 keeps it under 1.2; for
                            // example 0.9 becomes 1.1 and then stops growing.
                            if (player.field_70181_x < 1) {
                                player.field_70181_x += 0.2;
                            }
                            float f = 1.1F;

                            // When field_70701_bs is nonzero, field_70159_w and field_70179_y are
                            // replaced with a direction computed from the two angles. Each angle
                            // is turned from degrees to radians by PI/180, and the result is
                            // scaled by f = 1.1.
                            if (player.field_70701_bs != 0.0F) {
                                player.field_70159_w = -MathHelper.func_76126_a(player.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float) Math.PI) * f;
                                player.field_70179_y = MathHelper.func_76134_b(player.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float) Math.PI) * f;
                            }

                            // Clearing field_70143_R on every boosting tick keeps the accumulated
                            // value at zero while thrusting.
                            player.field_70143_R = 0.0f;
                            nbt.func_74780_a("RedstoneTimer", nbt.func_74769_h("RedstoneTimer") - 50.0D);
                        }
                    } else {
                        // Players with field_75098_d get a flat value of 1 instead, but only while
                        // RedstoneTimer still holds fuel; this branch never loads the timer.
                        if (nbt.func_74769_h("RedstoneTimer") > 0 && player.field_71075_bZ.field_75098_d) {
                            player.field_70181_x = 1;
                            player.field_70143_R = 0;
                        }
                    }
                }
            }
            // Single jet: message 3 goes to the server, and each redstone loads a 10000 timer,
            // which is 200 ticks at 50 per tick. This branch runs only while redstone is still in
            // the inventory.
            if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT && nbt.func_74767_n("SingleJet") && nbt.func_74767_n("JetActive") && Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
                ModArmMod.network.sendToServer(new ClientToServerMessage(3));
                if (!player.field_71075_bZ.field_75098_d && player.field_71071_by.func_146028_b(Items.field_151137_ax)) {
                    if (nbt.func_74769_h("RedstoneTimer") <= 0) {
                        nbt.func_74780_a("RedstoneTimer", 10000);
                        player.field_71071_by.func_146026_a(Items.field_151137_ax);
                    }
                    // properties.lastboost limits the random kick to once per 10 ms. One of the
                    // two components is set to nextInt(8) - 4, an integer from -4 to 3.
                    if (System.currentTimeMillis() - 10 > properties.lastboost) {
                        if (r.nextBoolean()) {
                            player.field_70159_w = r.nextInt(8) - 4;
                        } else {
                            player.field_70179_y = r.nextInt(8) - 4;
                        }
                        properties.lastboost = System.currentTimeMillis();
                    }

                    if (player.field_70181_x < 0.5) {
                        player.field_70181_x += 0.2;
                    }

                    nbt.func_74780_a("RedstoneTimer", nbt.func_74769_h("RedstoneTimer") - 50.0D);
                }
            }
            // Resetting prevFallDistance while field_70122_E is set restarts the gliding
            // fall-distance steps below for each new fall.
            if (player.field_70122_E) {
                properties.prevFallDistance = 0;
            }
            // Gliding: fallreduce is minus a tenth of the Gliding value, so Gliding 5 gives -0.5.
            // While field_70181_x is negative (and neither field_75098_d nor func_70090_H holds),
            // it is scaled by 1 - fallreduce and shifted by fallreduce/1000 times a counter that
            // grows each falling tick.
            if (itemStack.func_77978_p().func_74762_e("Gliding") != 0 && nbt.func_74767_n("SlowdownActive")) {
                double fallreduce = (-itemStack.func_77978_p().func_74762_e("Gliding") / 10D);
                if (player.field_70181_x < 0 && !player.field_71075_bZ.field_75098_d && !player.func_70090_H()) {
                    player.field_70181_x = player.field_70181_x * (fallreduce > 1.0D ? 0.00000001D - fallreduce / 10 : 1.0D - fallreduce) - (fallreduce > 1.0D ? fallreduce / 5000 : fallreduce / 1000) * (properties.counter++);
                } else {
                    // Any tick that does not take the slowdown branch resets the counter, so the
                    // shift restarts from zero.
                    properties.counter = 0;
                }
                // Each time field_70143_R exceeds prevFallDistance by at least 0.5, the step is
                // recorded. field_70143_R is then reduced by 30 * fallreduce / (1 + fallreduce),
                // which is what the 24-based expression simplifies to.
                if (player.field_70143_R - 0.5 >= properties.prevFallDistance) {
                    properties.prevFallDistance = (int) player.field_70143_R;
                    player.field_70143_R -= ((float) ((((24 * (1 + fallreduce)) - 24) / (24 * (1 + fallreduce))) * 3)) * 10;
                }
            }
            // Climbing: while field_70123_F is set and time remains, the client sends
            // ClimbingMessage, field_70181_x is held at 0.1, and 50 is taken from
            // RemainingClimbingTime each tick.
            if (itemStack.func_77978_p().func_74762_e("Slimy") != 0 && nbt.func_74767_n("ClimbingActive")) {
                if (player.field_70123_F && itemStack.func_77978_p().func_74769_h("RemainingClimbingTime") > 0) {
                    if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
                        ModArmMod.network.sendToServer(new ClimbingMessage());
                    }
                    player.field_70181_x = 0.1;
                    player.field_70143_R = 0;
                    double remainingTime = itemStack.func_77978_p().func_74769_h("RemainingClimbingTime");
                    itemStack.func_77978_p().func_74780_a("RemainingClimbingTime", remainingTime - 50);
                }
                // climbFlag allows a refill of 50 per tick; the following check clamps any
                // overshoot back to MaxClimbingTime.
                if (properties.climbFlag && itemStack.func_77978_p().func_74769_h("RemainingClimbingTime") < itemStack.func_77978_p().func_74769_h("MaxClimbingTime")) {
                    double remainingTime = itemStack.func_77978_p().func_74769_h("RemainingClimbingTime");
                    itemStack.func_77978_p().func_74780_a("RemainingClimbingTime", remainingTime + 50);
                }
                if (itemStack.func_77978_p().func_74769_h("RemainingClimbingTime") > itemStack.func_77978_p().func_74769_h("MaxClimbingTime")) {
                    itemStack.func_77978_p().func_74780_a("RemainingClimbingTime", itemStack.func_77978_p().func_74769_h("MaxClimbingTime"));
                }
                // climbFlag is set only when field_70122_E holds without field_70123_F. It is
                // updated after the refill, so a change takes effect on the next tick.
                if (player.field_70122_E && !player.field_70123_F) {
                    properties.climbFlag = true;
                } else if (player.field_70123_F) {
                    properties.climbFlag = false;
                }
            }
            // Each potion effect lasts 3 ticks and is reapplied every tick, so it persists only
            // while the piece is worn with its flag set. The amplifier is the stored level minus
            // 1, so JumpBoost 2 gives amplifier 1. JumpBoost is read as a double and truncated.
            if (itemStack.func_77978_p().func_74762_e("JumpBoost") != 0 && nbt.func_74767_n("JumpActive")) {
                player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 3, (int) itemStack.func_77978_p().func_74769_h("JumpBoost") - 1));
            }
            // When the Owner string differs from the wearer's display name, health is lowered by 1
            // at most once every 100 ms, tracked in damageTimer. Players with field_75098_d are
            // skipped.
            if (nbt.func_74767_n("StrangerSystem") && nbt.func_74767_n("ProtectionActive")) {
                if (!nbt.func_74779_i("Owner").equals(player.getDisplayNameString()) && System.currentTimeMillis() - 100 >= properties.damageTimer) {
                    if (!player.field_71075_bZ.field_75098_d) {
                        player.func_70606_j(player.func_110143_aJ() - 1);
                        properties.damageTimer = System.currentTimeMillis();
                    }
                }
            }
            if (nbt.func_74767_n("NightVision") && nbt.func_74767_n("NightVisionActive")) {
                player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 3, 1));
            }
            if (nbt.func_74762_e("Mining") != 0 && nbt.func_74767_n("MiningActive")) {
                player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 3, nbt.func_74762_e("Mining") - 1));
            }
            if (nbt.func_74762_e("Speed") != 0 && nbt.func_74767_n("SpeedActive")) {
                player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 3, nbt.func_74762_e("Speed") - 1));
            }
            if (nbt.func_74762_e("Strength") != 0 && nbt.func_74767_n("StrenghtActive")) {
                player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 3, nbt.func_74762_e("Strength") - 1));
            }
            if (nbt.func_74762_e("Br") != 0 && nbt.func_74767_n("BrActive")) {
                player.func_70690_d(new PotionEffect(Potion.field_76427_o.field_76415_H, 3, nbt.func_74762_e("Br") - 1));
            }
            // MassTransformer: while InvActive is set and RemainingInvTime is positive, an effect
            // with the extra true/false arguments is applied. It spends 50 per tick unless Ultra
            // is set, and InvActive is switched off once the time reaches zero.
            if (nbt.func_74762_e("MassTransformer") != 0) {
                if (nbt.func_74767_n("InvActive")) {
                    if (nbt.func_74769_h("RemainingInvTime") > 0) {
                        player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 3, 1, true, false));
                        if (!nbt.func_74767_n("Ultra")) {
                            nbt.func_74780_a("RemainingInvTime", nbt.func_74769_h("RemainingInvTime") - 50);
                        }
                    } else {
                        nbt.func_74757_a("InvActive", false);
                    }
                } else {
                    // When inactive, the two capability flags are cleared unless AllowFly or
                    // field_75098_d holds. The time then refills by 50 per tick and is clamped to
                    // MaxInvTime after the increment.
                    if (!nbt.func_74767_n("AllowFly") && !player.field_71075_bZ.field_75098_d){
                        player.field_71075_bZ.field_75101_c = false;
                        player.field_71075_bZ.field_75100_b = false;
                    }
                    nbt.func_74757_a("InvActive", false);
                    if (itemStack.func_77978_p().func_74769_h("RemainingInvTime") < itemStack.func_77978_p().func_74769_h("MaxInvTime")) {
                        double remainingTime = itemStack.func_77978_p().func_74769_h("RemainingInvTime");
                        itemStack.func_77978_p().func_74780_a("RemainingInvTime", remainingTime + 50);
                    }
                    if (itemStack.func_77978_p().func_74769_h("RemainingInvTime") > itemStack.func_77978_p().func_74769_h("MaxInvTime")) {
                        itemStack.func_77978_p().func_74780_a("RemainingInvTime", itemStack.func_77978_p().func_74769_h("MaxInvTime"));
                    }
                }
            }
            // AllowFly writes OnlyFly into the player's entity data and sets two capability flags
            // every tick; nothing in this class clears OnlyFly.
            if (nbt.func_74767_n("AllowFly")) {
                player.getEntityData().func_74757_a("OnlyFly", true);
                player.field_71075_bZ.field_75101_c = true;
                player.field_71075_bZ.field_75099_e = true;
            }
        }
    }

    /**
     * For the listed DamageSource constants and every EntityDamageSource, both absorb ratio and
     * maximum become floor(damage * Protection * 1.1). For example, damage 4 with Protection 2
     * gives floor(8.8) = 8. Other sources keep the (1, 1, 1) properties.
     */
    @Override
    public ArmorProperties getProperties(EntityLivingBase player, ItemStack stack, DamageSource source, double damage, int slot) {
        ArmorProperties ap = new ArmorProperties(1, 1, 1);
        if (source == DamageSource.field_76372_a || source == DamageSource.field_76371_c || source == DamageSource.field_76367_g || source == DamageSource.field_76377_j || source instanceof EntityDamageSource) {
            ap.AbsorbRatio = MathHelper.func_76128_c(damage * stack.func_77978_p().func_74762_e("Protection") * 1.1);
            ap.AbsorbMax = MathHelper.func_76128_c(damage * stack.func_77978_p().func_74762_e("Protection") * 1.1);
        }
        return ap;
    }

    /**
     * The armor bar shows the stored Protection value directly.
     */
    @Override
    public int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot) {
        return armor.func_77978_p().func_74762_e("Protection");
    }

    /**
     * Empty, so stacks never lose durability through this hook.
     */
    @Override
    public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {
    }

    public String getName() {
        return name;
    }

    /**
     * Gives a stack without a tag a new tag holding an "ID" taken from the current time in
     * milliseconds. FullNow is set when the tag holds a true flag under the player's display name,
     * and the tooltip checks FullNow.
     */
    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74776_a("ID", System.currentTimeMillis());
        }
        if (stack.func_77978_p().func_74767_n(player.getDisplayNameString())) {
            stack.func_77978_p().func_74757_a("FullNow", true);
        }
    }

    /**
     * Runs for inventory stacks: it clears field_75100_b for a player without field_75098_d unless
     * this stack's tag has AllowFly, then makes sure the stack has a tag.
     */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            if (!player.field_71075_bZ.field_75098_d && (!stack.func_77942_o() || !stack.func_77978_p().func_74767_n("AllowFly"))) {
                if (player.field_71075_bZ.field_75100_b) {
                    player.field_71075_bZ.field_75100_b = false;
                }
            }
        }
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
    }

    /**
     * The tooltip has three states. Full details show when both the player's name flag and FullNow
     * are set, a prompt shows when only the name flag is set, and an unknown-item notice shows
     * otherwise. A stack with no tag gets a randomly coloured line.
     */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            if (stack.func_77978_p().func_74767_n(player.getDisplayNameString())) {
                if (nbt.func_74767_n("FullNow")) {
                    tooltip.add("Protection: " + nbt.func_74762_e("Protection"));
                    if (nbt.func_74762_e("Gliding") != 0) {
                        // Gliding is shown as value / 10, so 5 shows as 0.5; the climbing duration
                        // shows Slimy * 5 seconds.
                        tooltip.add("Gliding Slowdown: " + ((double) nbt.func_74762_e("Gliding") / 10) + " -" + (nbt.func_74767_n("SlowdownActive") ? EnumChatFormatting.YELLOW + " Active" : EnumChatFormatting.RED + " Not Active"));
                    }
                    if(nbt.func_74762_e("Slimy") != 0){
                        tooltip.add(EnumChatFormatting.GREEN + "Climbing Duration: " + (nbt.func_74762_e("Slimy") * 5D) + "s" + EnumChatFormatting.WHITE + " -" + (nbt.func_74767_n("ClimbingActive") ? EnumChatFormatting.YELLOW + " Active" : EnumChatFormatting.RED + " Not Active"));
                    }
                    if (nbt.func_74762_e("JumpBoost") != 0) {
                        tooltip.add("JumpBoost: " + ((double) nbt.func_74762_e("JumpBoost")) + " - " + (!nbt.func_74767_n("JumpActive") ? EnumChatFormatting.RED + "Not Active" : EnumChatFormatting.YELLOW + "Active"));
                    }
                    if (nbt.func_74767_n("NightVision")) {
                        tooltip.add(EnumChatFormatting.DARK_BLUE + "Night Vision" + " - " + (nbt.func_74767_n("NightVisionActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active"));
                    }
                    if (nbt.func_74762_e("Mining") != 0) {
                        tooltip.add("Mining: " + nbt.func_74762_e("Mining") + " - " + (nbt.func_74767_n("MiningActive") ? EnumChatFormatting.YELLOW + " Active" : EnumChatFormatting.RED + " Not Active"));
                    }
                    if (nbt.func_74762_e("Strength") != 0) {
                        tooltip.add(EnumChatFormatting.DARK_RED + "Strength: " + nbt.func_74762_e("Strength") + " - " + (nbt.func_74767_n("StrenghtActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active"));
                    }
                    if (nbt.func_74767_n("SingleJet")) {
                        tooltip.add("Single Jet (Consumes " + EnumChatFormatting.RED + "Redstone" + EnumChatFormatting.RESET + ")" + " - " + (nbt.func_74767_n("JetActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active"));
                    }
                    if (nbt.func_74767_n("JetDual")) {
                        tooltip.add("Dual Jets (Consumes " + EnumChatFormatting.RED + "Redstone" + EnumChatFormatting.RESET + ")" + " - " + (nbt.func_74767_n("JetActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active"));
                    }
                    if (nbt.func_74762_e("Speed") != 0) {
                        tooltip.add("Swiftness: " + nbt.func_74762_e("Speed") + " - " + (nbt.func_74767_n("SpeedActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active"));
                    }
                    if (nbt.func_74762_e("Br") != 0) {
                        tooltip.add("Water Breathing: " + nbt.func_74762_e("Br") + " - " + (nbt.func_74767_n("BrActive") ? EnumChatFormatting.GREEN + "Active" : EnumChatFormatting.RED + "Not Active"));
                    }
                    if (nbt.func_74767_n("AllowFly")) {
                        tooltip.add(EnumChatFormatting.AQUA + "Can Fly");
                    }
                    if (nbt.func_74762_e("MassTransformer") != 0){
                        // MaxInvTime is divided by 1000 with integer division, so 2500 shows as
                        // 2s.
                        tooltip.add(EnumChatFormatting.DARK_PURPLE + "Mass Transformer: " + (nbt.func_74762_e("MaxInvTime")/1000) + "s");
                        tooltip.add(EnumChatFormatting.DARK_PURPLE + "Press M to activate");
                    }
                    tooltip.add("Rendered as: " + nbt.func_74779_i("RenderedAs"));
                    if (nbt.func_74779_i("Owner") != "") {
                        String s = "";
                        // The owner line and its protection status are added only when the viewer
                        // is the owner.
                        if (nbt.func_74779_i("Owner").equals(player.getDisplayNameString())) {
                            if (nbt.func_74767_n("StrangerSystem")) {
                                if (nbt.func_74767_n("ProtectionActive")) {
                                    s = " - " + EnumChatFormatting.GREEN + "Protected";
                                } else {
                                    s = " - " + EnumChatFormatting.RED + "Not Protected";
                                }
                            }
                            tooltip.add("Owner: " + nbt.func_74779_i("Owner") + s);
                        }
                    }
                    tooltip.add(EnumChatFormatting.DARK_AQUA + "Sneek + Use to open Gui");
                    if(nbt.func_74762_e("Level_Wasted") != 0){
                        tooltip.add(EnumChatFormatting.RED + "Level Wasted: " + nbt.func_74762_e("Level_Wasted"));
                    }
                } else {
                    tooltip.add(EnumChatFormatting.RED + "First gimme the xp");
                }
            } else {
                tooltip.add(EnumChatFormatting.RED + "Unknown armor!");
                tooltip.add(EnumChatFormatting.RED + "Please research this item");
                tooltip.add(EnumChatFormatting.RED + "in an armor-modifier");
            }
        } else {
            // The colour is picked on every tooltip build, so it can change while hovering.
            EnumChatFormatting e = Randomizer.getRandomChatColor();
            tooltip.add(e + "Lel, \u00ef\u00bf\u00bdkthis" + e + " is \u00ef\u00bf\u00bdka " + e + "bug");
        }
    }

    /**
     * Random source for the single jet's sideways kick.
     */
    private Random r = new Random();

    /**
     * Using the item while func_70093_af is true opens the armor GUI at the player's position
     * truncated to int. This needs the tag to hold the player's name flag, or Owner to match the
     * name from func_145748_c_. The stack is returned either way, and the stack must already carry
     * a tag. Without func_70093_af, normal armor use applies.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_70093_af()) {
            if (stack.func_77978_p().func_74767_n(player.getDisplayNameString())) {
                player.openGui(ModArmMod.instance, ModArmMod.ArmorGuiID, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            } else if(stack.func_77978_p().func_74779_i("Owner").equals(player.func_145748_c_().func_150260_c())){
                player.openGui(ModArmMod.instance, ModArmMod.ArmorGuiID, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            }
            return stack;
        } else {
            return super.func_77659_a(stack, world, player);
        }
    }

    /**
     * Shared by every stack of this item, so an ID outside 0–7 reuses whatever name the last call
     * stored.
     */
    private String textureName;

    /**
     * RenderID picks the texture: 0–4 map to vanilla layer names, 5 and 7 to files in the
     * m0diarm0r domain, and 6 returns the CustomTexture string as is. The suffix is _2 when
     * field_77881_a is 2 and _1 otherwise, so RenderID 3 with field_77881_a 0 gives
     * textures/models/armor/iron_layer_1.png.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // The result of this call is discarded; only the path built below is returned.
        super.getArmorTexture(stack, entity, slot, type);
        int ID = stack.func_77978_p().func_74762_e("RenderID");
        switch (ID) {
            case (0):
                textureName = "leather_layer";
                break;
            case (1):
                textureName = "gold_layer";
                break;
            case (2):
                textureName = "chainmail_layer";
                break;
            case (3):
                textureName = "iron_layer";
                break;
            case (4):
                textureName = "diamond_layer";
                break;
            case (5):
                textureName = "_osidiumarmor";
                return "m0diarm0r:textures/armor/" + textureName + "_" + (field_77881_a == 2 ? "2" : "1") + ".png";
            case (6):
                return stack.func_77978_p().func_74779_i("CustomTexture");
            case (7):
                textureName = "_void";
                return "m0diarm0r:textures/armor/" + textureName + "_" + (field_77881_a == 2 ? "2" : "1") + ".png";
        }
        return "textures/models/armor/" + textureName + "_" + (field_77881_a == 2 ? "2" : "1") + ".png";
    }

}
