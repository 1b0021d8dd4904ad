/*
 * Runs a two-part workbench for the mod's armor: a nine-cell crafting grid in slots 3 to 11 whose
 * result lands in slot 12, and a modifier section where an armor piece in slot 0 plus an upgrade
 * item in slot 1 yields an upgraded copy in slot 2. Every tick, func_73660_a recomputes both
 * results from the current inputs, gated by the user's research state from PlayerProperties.
 * handleModificationSystem dispatches to one handler per upgrade, and each handler writes NBT
 * counters onto a copy of the armor. specialEvent carries the commit steps, such as taking items
 * and levels, plus client-only previews that overwrite the slots after saveSlots has taken a
 * backup that loadSaveBack later restores.
 */
package de.ixralia.modarmor.tileentity;

import de.ixralia.modarmor.ModArmMod;
import de.ixralia.modarmor.items.ModArmor;
import de.ixralia.modarmor.player.PlayerProperties;
import de.ixralia.modarmor.recipehandler.Recipe;
import de.ixralia.modarmor.recipehandler.RecipeHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Slot roles are fixed by index: 0 armor, 1 upgrade item, 2 modifier result, 3 to 11 grid, 12 grid
 * result. The tick, the previews and the NBT load code all assume the thirteen slots requested
 * from super.
 */
public class TileEntityArmorModifier extends AdvancedTileEntity implements ISidedInventory, IUpdatePlayerListBox {

    public TileEntityArmorModifier() {
        super(13);
    }

    /**
     * Instance field initializers run after super(13) returns, so this backup array takes the
     * length of whatever slots array the superclass constructor left.
     */
    public ItemStack[] saveSlots = new ItemStack[slots.length];

    /**
     * When false, the client tick stops recomputing outputs, so a preview written into the slots
     * is not overwritten. stopShowingRecipe sets it back to true.
     */
    public boolean synchronize = true;
    /**
     * Set by saveSlots and cleared by the client tick right after loadSaveBack. The backup is
     * therefore restored once, on the first synchronized client tick after a preview ends.
     */
    public boolean areItemStackSaved = false;

    private long synchroTimer;
    /**
     * XP level cost of the pending modification, set by whichever handler matched last.
     * specialEvent id 0 subtracts it from the user, and handleModificationSystem publishes it as
     * text in specialObject[0].
     */
    public int levelCrafting = 0;
    public int research = 0;
    /**
     * Template tag copied into every preview stack. func_145829_t creates it with FullNow, and the
     * tick adds the user's display-name key, matching the keys stamped on crafted armor in slot
     * 12.
     */
    private NBTTagCompound finishedNBT;
    /**
     * Player currently using the block; only specialEvent id 2 assigns it. While null, the tick
     * skips research, crafting and modifying. The handlers dereference it directly and rely on
     * those null guards.
     */
    public EntityPlayer theUser;

    /**
     * Registers fourteen recipes with recipeHandler and builds finishedNBT before delegating to
     * super. handleResearchState enables getRecipe(0) to getRecipe(3) as the base set, and the
     * first four calls here are the four armor recipes, so their order matters. This must run
     * before the first func_73660_a call, because the tick writes into finishedNBT whenever
     * theUser is set.
     */
    @Override
    public void func_145829_t() {
        recipeHandler.addRecipe(recipe_armor_helmet);
        recipeHandler.addRecipe(recipe_armor_chestplate);
        recipeHandler.addRecipe(recipe_armor_leggings);
        recipeHandler.addRecipe(recipe_armor_shoes);
        recipeHandler.addRecipe(recipe_glider);
        recipeHandler.addRecipe(recipe_protection_upgrade);
        recipeHandler.addRecipe(recipe_gliding_device);
        recipeHandler.addRecipe(recipe_spring);
        recipeHandler.addRecipe(recipe_stranger_system);
        recipeHandler.addRecipe(recipe_lens);
        recipeHandler.addRecipe(recipe_goggles);
        recipeHandler.addRecipe(recipe_mass_transformer);
        recipeHandler.addRecipe(recipe_single_jet);
        recipeHandler.addRecipe(recipe_dual_jets);
        finishedNBT = new NBTTagCompound();
        finishedNBT.func_74757_a("FullNow", true);
        super.func_145829_t();
    }

    /**
     * Client-only preview animation state. switchingTimer holds the millisecond time of the last
     * frame, and switcherNumber indexes the four-entry switcher array used by modifier previews 0
     * and 4.
     */
    private long switchingTimer;
    private int switcherNumber;
    /**
     * Modifier preview ID from specialEvent id 14. It is redrawn each animation frame while
     * isRecipeinModifierFieldShown is true, and stopShowingRecipe clears that flag.
     */
    private int currentShownRecipeID;
    private boolean isRecipeinModifierFieldShown;

    /**
     * Per-tick driver. Both sides rebuild the grid result in slot 12 and the modifier result in
     * slot 2 from the current inputs. The client also advances the preview animation, and while
     * synchronize is false it leaves the slots alone so a preview stays visible.
     */
    public void func_73660_a() {
        // Adds the user's name key to the preview template every tick, so preview stacks show as
        // bound to whoever is using the block.
        if (theUser != null) finishedNBT.func_74757_a(theUser.getDisplayNameString(), true);
        // getEffectiveSide picks which branch runs. Both branches repeat the same crafting and
        // modifying steps, so client and server compute matching results.
        Side side = FMLCommonHandler.instance().getEffectiveSide();
        if (side == Side.CLIENT) {
            // Advances one frame every 750 ms. switcherNumber runs 0, 1, 2, 3 and then wraps to 0,
            // so previews 0 and 4 cycle through helmet, chestplate, leggings and shoes in switcher
            // order.
            if (System.currentTimeMillis() - 750 >= switchingTimer) {
                if (switcherNumber == 3) {
                    switcherNumber = 0;
                } else {
                    switcherNumber++;
                }
                switchingTimer = System.currentTimeMillis();
                // Redraws the active modifier preview with the new frame. This runs whatever
                // synchronize holds.
                if (isRecipeinModifierFieldShown) putRecipeinModifierField(currentShownRecipeID);
            }
            if (synchronize) {
                // A backup taken by saveSlots is put back on the first synchronized tick, undoing
                // whatever a preview wrote into the slots. The flag is cleared so the restore
                // happens once.
                if (areItemStackSaved) {
                    loadSaveBack();
                    areItemStackSaved = false;
                }
                if (theUser != null) {
                    // Resets the enabled recipes to the user's current research state before the
                    // grid is evaluated, so a raise from specialEvent id 13 takes effect on the
                    // next tick.
                    handleResearchState();
                }
                if (theUser != null) {
                    // The ten-entry grid is filled from slots 3 through 12. recipeHandler.update
                    // receives it together with the user, and its return value becomes slot 12.
                    ItemStack[] grid = new ItemStack[10];
                    for (int i = 0; i < grid.length; i++) {
                        grid[i] = slots[i +
                                3];
                        slots[12] = recipeHandler.update(grid, theUser);
                        if (slots[12] != null) {
                            // Crafted armor is stamped with the user's display-name key and
                            // FullNow. handleModificationSystem later checks that user key to
                            // decide whether the piece belongs to this user.
                            if (slots[12].func_77973_b() instanceof ModArmor) {
                                if (!slots[12].func_77942_o())
                                    slots[12].func_77982_d(new NBTTagCompound());
                                slots[12].func_77978_p().func_74757_a(theUser.getDisplayNameString(), true);
                                slots[12].func_77978_p().func_74757_a("FullNow", true);
                            }
                        }
                    }
                    // Clearing slot 2 first means a modifier result only exists if some handler
                    // writes it again in this same tick. Inputs that no longer qualify leave the
                    // slot empty.
                    slots[2] = null;
                    if (theUser != null) {
                        handleModificationSystem();
                    }
                }
            }
        }
        if (side == Side.SERVER) {
            if (theUser != null) {
                PlayerProperties.get(theUser).getResearchState();
                handleResearchState();
            }
            if (theUser != null) {
                // The server repeats the client crafting step once per tick: grid from slots 3 to
                // 12, result to slot 12, and armor results stamped with the user key and FullNow.
                ItemStack[] grid = new ItemStack[10];
                for (int i = 0; i < grid.length; i++) {
                    grid[i] = slots[i + 3];
                }
                slots[12] = recipeHandler.update(grid, theUser);
                if (slots[12] != null) {
                    if (slots[12].func_77973_b() instanceof ModArmor) {
                        if (!slots[12].func_77942_o())
                            slots[12].func_77982_d(new NBTTagCompound());
                        slots[12].func_77978_p().func_74757_a(theUser.getDisplayNameString(), true);
                        slots[12].func_77978_p().func_74757_a("FullNow", true);
                    }
                }
            }
            // This runs even when theUser is null, and no handler runs in that case, so without a
            // user the server's modifier output is empty after every tick.
            slots[2] = null;
            if (theUser != null) {
                handleModificationSystem();
            }
        }
    }

    /**
     * Checks the armor in slot 0 and dispatches on its item. The helmet, chestplate, leggings and
     * shoes each run their own handlers, while handleProtectionUpgrade and handleStrangerSystem
     * run for every piece. Each handler acts only when slot 1 holds its own upgrade item. Each one
     * also sets levelCrafting before checking the user's levels, so the cost shows even when the
     * user cannot pay it.
     */
    public void handleModificationSystem() {
        boolean modifiable = true;
        if (slots[0] != null) {
            if (slots[0].func_77973_b() instanceof ModArmor) {
                if (theUser != null) {
                    if (slots[0].func_77942_o()) {
                        // Only armor carrying the current user's display-name key, as stamped when
                        // crafted here, can take upgrades. A piece without that key falls to the
                        // branches below.
                        if (slots[0].func_77978_p().func_74767_n(theUser.getDisplayNameString())) {
                            if (slots[1] != null) {
                                if (slots[0].func_77973_b() == ModArmMod.ArmorHelmet) {
                                    handleNightVisionSystem();
                                    handleBreathing();
                                }
                                if (slots[0].func_77973_b() == ModArmMod.ArmorChestplate) {
                                    handleGliding();
                                    handleMining();
                                    handleStrenght();
                                    handleSingleJet();
                                    handleMassTransformer();
                                }
                                if (slots[0].func_77973_b() == ModArmMod.ArmorLeggings) {
                                    handleSwiftness();
                                }
                                if (slots[0].func_77973_b() == ModArmMod.ArmorShoes) {
                                    handleWallClimbing();
                                    handleJumpBoost();
                                }
                                handleProtectionUpgrade();
                                handleStrangerSystem();
                            }
                        } else if (slots[1] == null) {
                            if (!slots[0].func_77978_p().func_74767_n(theUser.getDisplayNameString())) {
                                handleUnidentifiedArmor();
                            } else {
                                modifiable = false;
                            }
                        } else {
                            modifiable = false;
                        }
                    } else {
                        modifiable = false;
                    }
                } else {
                    modifiable = false;
                }
            } else {
                modifiable = false;
            }
        } else {
            modifiable = false;
        }
        // Any failed check resets the output, the cost and the displayed cost text. On success,
        // specialObject[0] shows levelCrafting as a decimal string, for example "10".
        if (!modifiable) {
            slots[2] = null;
            levelCrafting = 0;
            specialObject[0] = "";
        } else {
            specialObject[0] = levelCrafting + "";
        }
    }

    /**
     * Binds armor that lacks this user's key for a flat cost of five levels. The result keeps the
     * source tag, gains the "a" entry and the user's key, and appears in slot 2 only when
     * field_71068_ca is at least 5.
     */
    public void handleUnidentifiedArmor() {
        levelCrafting = 5;
        ItemStack stack = null;
        if (theUser.field_71068_ca >= levelCrafting) {
            stack = slots[0].func_77946_l();
            stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
            stack.func_77978_p().func_74778_a("a", "ha");
            stack.func_77978_p().func_74757_a(theUser.getDisplayNameString(), true);
        }
        // When the levels fall short, slot 2 keeps the null the tick left. Committing this path
        // through specialEvent id 0 takes nothing from slot 1, because it is empty here.
        if (stack != null) slots[2] = stack;
    }

    /**
     * Research 1. Each application adds one to Protection, and the cost grows by doubling. The
     * stored multiplier reads 0 on first use, so multi is 0.2 and the cost is (int)(5 * 0.2) = 1
     * level, and the copy stores multiplier 1. The next cost is 5 with 2 stored, then 10 with 4
     * stored, then 20.
     */
    public void handleProtectionUpgrade() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == ModArmMod.Protection_Upgrade) {
            if (research >= 1) {
                // The multiplier is kept as an int, so 0 means never upgraded and 0.2 is used only
                // for the first application. The later comparison multi == 0.2F matches exactly
                // because the same literal is assigned here.
                float multi = slots[0].func_77978_p().func_74762_e("Protection_Upgrade_Multiplier") == 0 ? 0.2F : slots[0].func_77978_p().func_74762_e("Protection_Upgrade_Multiplier");
                levelCrafting = (int) (5 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("Protection", stack.func_77978_p().func_74762_e("Protection") + 1);
                    // Next multiplier: 1 after the first application, otherwise double the current
                    // one, truncated to int.
                    stack.func_77978_p().func_74768_a("Protection_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        // Slot 2 is written only on success. Otherwise it stays null from the tick, while
        // levelCrafting still shows the cost.
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Research 2, with GlidingModule in slot 1. The cost is (int)(1.25 * multi): the first use
     * gives 0.25, which truncates to 0 levels, then 1, then 2 (from 2.5), then 5, as the stored
     * multiplier goes 1, 2, 4, 8.
     */
    public void handleGliding() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == ModArmMod.GlidingModule) {
            if (research >= 2) {
                float multi = slots[0].func_77978_p().func_74762_e("Gliding_Upgrade_Multiplier") == 0 ? 0.2F : slots[0].func_77978_p().func_74762_e("Gliding_Upgrade_Multiplier");
                levelCrafting = (int) (1.25 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    // Gliding decreases with each application: 0, -2, -4 and so on. Preview ID 1
                    // shows the first step as -2.
                    stack.func_77978_p().func_74768_a("Gliding", stack.func_77978_p().func_74762_e("Gliding") - 2);
                    stack.func_77978_p().func_74768_a("Gliding_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Research 3, with Items.field_151123_aH in slot 1. The cost (int)(2 * multi) gives 0, 2, 4, 8
     * levels. Each application raises Slimy by one and sets both MaxClimbingTime and
     * RemainingClimbingTime to Slimy * 5000, so a piece at Slimy 2 ends with 10000 in both.
     */
    public void handleWallClimbing() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == Items.field_151123_aH) {
            if (research >= 3) {
                float multi = slots[0].func_77978_p().func_74762_e("Slime_Upgrade_Multiplier") == 0 ? 0.2F : slots[0].func_77978_p().func_74762_e("Slime_Upgrade_Multiplier");
                levelCrafting = (int) (2 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    int climbingLevel = stack.func_77978_p().func_74762_e("Slimy");
                    stack.func_77978_p().func_74768_a("Slimy", ++climbingLevel);
                    // Both times are written together, so an upgrade also sets the remaining time
                    // to the new maximum.
                    stack.func_77978_p().func_74780_a("MaxClimbingTime", climbingLevel * 5000);
                    stack.func_77978_p().func_74780_a("RemainingClimbingTime", climbingLevel * 5000);
                    stack.func_77978_p().func_74768_a("Slime_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Research 2, with spring in slot 1. Here the default multiplier is 1 rather than 0.2, so the
     * first cost is 5 levels and the stored multiplier becomes 2. Costs run 5, 10, 20, and each
     * application adds one to JumpBoost.
     */
    public void handleJumpBoost() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == ModArmMod.spring) {
            if (research >= 2) {
                float multi = slots[0].func_77978_p().func_74762_e("JumpBoost_Upgrade_Multiplier") == 0 ? 1F : slots[0].func_77978_p().func_74762_e("JumpBoost_Upgrade_Multiplier");
                levelCrafting = (int) (5 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("JumpBoost", stack.func_77978_p().func_74762_e("JumpBoost") + 1);
                    stack.func_77978_p().func_74768_a("JumpBoost_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * One-time upgrade for any armor piece. With research 3 and no StrangerSystem flag yet, it
     * costs 30 levels and records the user's display name under Owner. Armor already carrying the
     * flag produces no output.
     */
    public void handleStrangerSystem() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        System.out.println(PlayerProperties.get(theUser).getResearchState());
        if (slots[1].func_77973_b() == ModArmMod.stranger_protection_system) {
            if (research >= 3) {
                if (!slots[0].func_77978_p().func_74767_n("StrangerSystem")) {
                    levelCrafting = 30;
                    if (theUser.field_71068_ca >= levelCrafting) {
                        ItemStack stack = slots[0].func_77946_l();
                        stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                        stack.func_77978_p().func_74757_a("StrangerSystem", true);
                        stack.func_77978_p().func_74778_a("Owner", theUser.getDisplayNameString());
                        theStack = stack;
                    }
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Research 4. The dispatcher calls this only for the helmet. It sets the one-time NightVision
     * flag for 30 levels, and a helmet already flagged produces no output.
     */
    public void handleNightVisionSystem() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == ModArmMod.nightvisiongoggles) {
            if (research >= 4) {
                if (!slots[0].func_77978_p().func_74767_n("NightVision")) {
                    levelCrafting = 30;
                    if (theUser.field_71068_ca >= levelCrafting) {
                        ItemStack stack = slots[0].func_77946_l();
                        stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                        stack.func_77978_p().func_74757_a("NightVision", true);
                        theStack = stack;
                    }
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Research 5, with Items.field_151046_w in slot 1. A default multiplier of 1 gives costs of 5,
     * 10, 20 as the stored multiplier goes 2, 4, 8. Each application adds one to Mining and sets
     * MiningActive.
     */
    public void handleMining() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == Items.field_151046_w) {
            if (research >= 5) {
                float multi = slots[0].func_77978_p().func_74762_e("Mining_Upgrade_Multiplier") == 0 ? 1F : slots[0].func_77978_p().func_74762_e("Mining_Upgrade_Multiplier");
                levelCrafting = (int) (5 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("Mining", stack.func_77978_p().func_74762_e("Mining") + 1);
                    stack.func_77978_p().func_74768_a("Mining_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    stack.func_77978_p().func_74757_a("MiningActive", true);
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Slot 1 is compared with func_77989_b against a new one-item stack of Items.field_151068_bn
     * with damage value 16418. Research 6. Costs run 5, 10, 20, and each application adds one to
     * Speed.
     */
    public void handleSwiftness() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (ItemStack.func_77989_b(slots[1], new ItemStack(Items.field_151068_bn, 1, 16418))) {
            if (research >= 6) {
                float multi = slots[0].func_77978_p().func_74762_e("Speed_Upgrade_Multiplier") == 0 ? 1F : slots[0].func_77978_p().func_74762_e("Speed_Upgrade_Multiplier");
                levelCrafting = (int) (5 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("Speed", stack.func_77978_p().func_74762_e("Speed") + 1);
                    stack.func_77978_p().func_74768_a("Speed_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Same pattern as handleSwiftness, with damage value 16429, research 7 and the counter Br. The
     * dispatcher calls it only for the helmet, and costs run 5, 10, 20.
     */
    public void handleBreathing() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (ItemStack.func_77989_b(slots[1], new ItemStack(Items.field_151068_bn, 1, 16429))) {
            if (research >= 7) {
                float multi = slots[0].func_77978_p().func_74762_e("Br_Upgrade_Multiplier") == 0 ? 1F : slots[0].func_77978_p().func_74762_e("Br_Upgrade_Multiplier");
                levelCrafting = (int) (5 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("Br", stack.func_77978_p().func_74762_e("Br") + 1);
                    stack.func_77978_p().func_74768_a("Br_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Same pattern, with damage value 16425, research 8 and the counter Strength, for the
     * chestplate. The base cost is 40, so costs run 40, 80, 160.
     */
    public void handleStrenght() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (ItemStack.func_77989_b(slots[1], new ItemStack(Items.field_151068_bn, 1, 16425))) {
            if (research >= 8) {
                float multi = slots[0].func_77978_p().func_74762_e("Strength_Upgrade_Multiplier") == 0 ? 1F : slots[0].func_77978_p().func_74762_e("Strength_Upgrade_Multiplier");
                levelCrafting = (int) (40 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("Strength", stack.func_77978_p().func_74762_e("Strength") + 1);
                    stack.func_77978_p().func_74768_a("Strength_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Research 9, chestplate only, with costs of 40, 80, 160. Besides raising MassTransformer by
     * one, each application adds 150000 to MaxInvTime, so after two applications a piece that
     * started at 0 holds 300000.
     */
    public void handleMassTransformer() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == ModArmMod.MassTransformer) {
            if (research >= 9) {
                float multi = slots[0].func_77978_p().func_74762_e("MassTransformer_Upgrade_Multiplier") == 0 ? 1F : slots[0].func_77978_p().func_74762_e("MassTransformer_Upgrade_Multiplier");
                levelCrafting = (int) (40 * multi);
                if (theUser.field_71068_ca >= levelCrafting) {
                    ItemStack stack = slots[0].func_77946_l();
                    stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                    stack.func_77978_p().func_74768_a("MassTransformer", stack.func_77978_p().func_74762_e("MassTransformer") + 1);
                    stack.func_77978_p().func_74768_a("MassTransformer_Upgrade_Multiplier", (int) (multi == 0.2F ? 1 : multi * 2F));
                    stack.func_77978_p().func_74780_a("MaxInvTime", stack.func_77978_p().func_74769_h("MaxInvTime") + 150000);
                    theStack = stack;
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Two routes to JetDual, both needing research 8. A singleJet item costs 30: on a chestplate
     * without jets it sets SingleJet, and applied again it clears SingleJet and sets JetDual. A
     * jetDual item sets JetDual directly for 35. Once JetDual is set, neither item produces
     * output.
     */
    public void handleSingleJet() {
        int research = PlayerProperties.get(theUser).getResearchState();
        ItemStack theStack = null;
        if (slots[1].func_77973_b() == ModArmMod.singleJet) {
            if (research >= 8) {
                if (!slots[0].func_77978_p().func_74767_n("JetDual")) {
                    levelCrafting = 30;
                    if (theUser.field_71068_ca >= levelCrafting) {
                        ItemStack stack = slots[0].func_77946_l();
                        stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                        // Checks the source piece in slot 0, not the copy, to decide between a
                        // first and a second single jet.
                        if (!slots[0].func_77978_p().func_74767_n("SingleJet")) {
                            stack.func_77978_p().func_74757_a("SingleJet", true);
                        } else {
                            stack.func_77978_p().func_74757_a("SingleJet", false);
                            stack.func_77978_p().func_74757_a("JetDual", true);
                        }
                        theStack = stack;
                    }
                }
            }
        } else if (slots[1].func_77973_b() == ModArmMod.jetDual) {
            if (research >= 8) {
                if (!slots[0].func_77978_p().func_74767_n("JetDual")) {
                    levelCrafting = 35;
                    if (theUser.field_71068_ca >= levelCrafting) {
                        ItemStack stack = slots[0].func_77946_l();
                        stack.func_77982_d((NBTTagCompound) slots[0].func_77978_p().func_74737_b());
                        stack.func_77978_p().func_74757_a("JetDual", true);
                        theStack = stack;
                    }
                }
            }
        }
        if (theStack != null) slots[2] = theStack;
    }

    /**
     * Created per instance in a field initializer, so it exists before func_145829_t registers
     * recipes into it. The Recipe fields below are static, so every instance's handler receives
     * the same Recipe objects.
     */
    private RecipeHandler recipeHandler = new RecipeHandler(this, new ItemStack[10], null);
    /**
     * Each recipe lists nine cells that putRecipeinCraftingField copies into slots 3 to 11 in
     * array order. The four armor recipes differ only in the fifth cell.
     */
    public static Recipe recipe_armor_helmet = new Recipe("ArmorHelmet", 9, 0, new ItemStack[]{new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151024_Q), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F)}, false, new ItemStack(ModArmMod.ArmorHelmet));
    public static Recipe recipe_armor_chestplate = new Recipe("ArmorChestplate", 9, 0, new ItemStack[]{new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151027_R), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F)}, false, new ItemStack(ModArmMod.ArmorChestplate));
    public static Recipe recipe_armor_leggings = new Recipe("ArmorLeggings", 9, 0, new ItemStack[]{new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151026_S), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F)}, false, new ItemStack(ModArmMod.ArmorLeggings));
    public static Recipe recipe_armor_shoes = new Recipe("ArmorShoes", 9, 0, new ItemStack[]{new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151021_T), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F)}, false, new ItemStack(ModArmMod.ArmorShoes));
    public static Recipe recipe_protection_upgrade = new Recipe("ProtectionoUpgrade", 9, 0, new ItemStack[]{new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151100_aR, 1, 4), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151043_k), new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151043_k), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151100_aR, 1, 4), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.Protection_Upgrade));
    /**
     * Null entries leave the matching grid slot empty when putRecipeinCraftingField shows this
     * recipe.
     */
    public static Recipe recipe_spring = new Recipe("Spring", 9, 0, new ItemStack[]{null, new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), null, null, new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.spring));
    public static Recipe recipe_stranger_system = new Recipe("Stranger_Protection_System", 9, 0, new ItemStack[]{new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151144_bL, 1, 1), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.stranger_protection_system));
    public static Recipe recipe_lens = new Recipe("lens", 9, 0, new ItemStack[]{new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151068_bn, 1, 16454), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.nightvisionlens));
    /**
     * Goggles take two nightvisionlens items from recipe_lens, and handleResearchState enables
     * both recipes at research 5.
     */
    public static Recipe recipe_goggles = new Recipe("goggles", 9, 0, new ItemStack[]{new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(ModArmMod.nightvisionlens), new ItemStack(Items.field_151042_j), new ItemStack(ModArmMod.nightvisionlens), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.nightvisiongoggles));
    public static Recipe recipe_mass_transformer = new Recipe("mass_transformer", 9, 0, new ItemStack[]{new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151061_bv), new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151061_bv), new ItemStack(Items.field_151156_bN), new ItemStack(Items.field_151061_bv), new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151061_bv), new ItemStack(Items.field_151045_i)}, false, new ItemStack(ModArmMod.MassTransformer));
    public static Recipe recipe_single_jet = new Recipe("Single Jet", 9, 0, new ItemStack[]{new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151033_d), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.singleJet));
    /**
     * Dual jets are crafted from two singleJet items, the same item handleSingleJet accepts in
     * slot 1.
     */
    public static Recipe recipe_dual_jets = new Recipe("Dual Jets", 9, 0, new ItemStack[]{new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(ModArmMod.singleJet), new ItemStack(Items.field_151042_j), new ItemStack(ModArmMod.singleJet), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j)}, false, new ItemStack(ModArmMod.jetDual));
    //Items
    public static Recipe recipe_glider = new Recipe("Glider", 9, 0, new ItemStack[]{new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151007_F)}, false, new ItemStack(ModArmMod.Glider));
    /**
     * The gliding device takes six gliders from recipe_glider, and both recipes unlock together at
     * research 2.
     */
    public static Recipe recipe_gliding_device = new Recipe("Gliding_Device", 9, 0, new ItemStack[]{new ItemStack(ModArmMod.Glider), new ItemStack(ModArmMod.Glider), new ItemStack(ModArmMod.Glider), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151042_j), new ItemStack(ModArmMod.Glider), new ItemStack(ModArmMod.Glider), new ItemStack(ModArmMod.Glider)}, false, new ItemStack(ModArmMod.GlidingModule));

    /**
     * Event entry point keyed by id. objects carries the payload for id 2 (the player), id 12 (a
     * Recipe) and id 14 (a preview ID, unboxed from Integer). Any other payload is ignored.
     */
    @Override
    public void specialEvent(int id, Object objects) {
        switch (id) {
            // Commits a modification: takes one item from slot 1, charges levelCrafting levels,
            // adds the same amount to Level_Wasted on the result in slot 2, and empties slot 0.
            // When theUser is set, slot 2 must hold a stack with a tag, as a successful handler
            // leaves it.
            case 0:
                if (theUser != null) {
                    if (slots[1] != null) {
                        // Only one item of the upgrade stack is taken, and a size that reaches 0
                        // empties the slot.
                        slots[1].field_77994_a--;
                        if (slots[1].field_77994_a <= 0)
                            slots[1] = null;
                    }
                    theUser.field_71068_ca -= levelCrafting;
                    // Level_Wasted accumulates across upgrades because each result keeps the
                    // source armor's tag. For example, after costs of 1 and 5 it reads 6.
                    slots[2].func_77978_p().func_74768_a("Level_Wasted", slots[2].func_77978_p().func_74762_e("Level_Wasted") + levelCrafting);
                }
                slots[0] = null;
                break;
            case 1:
                // slots.length - 4 is 9 with thirteen slots, so this takes one item from each
                // non-empty grid slot 3 to 11, using up a crafted recipe's inputs.
                for (int i = 0; i < slots.length - 4; i++) {
                    if (slots[i + 3] != null) {
                        {
                            slots[i + 3].field_77994_a--;
                            if (slots[i + 3].field_77994_a <= 0)
                                slots[i + 3] = null;
                        }
                    }
                }
                break;
            case 2:
                theUser = (EntityPlayer) objects;
                break;
            // Starts a crafting-grid preview: backs up the slots, stops the tick from recomputing
            // and blocks interaction. A later id 11, followed by the next synchronized client
            // tick, puts the backup back.
            case 10:
                saveSlots();
                synchronize = false;
                allowInteracting = false;
                break;
            case 11:
                stopShowingRecipe();
                break;
            case 12:
                synchronize = false;
                // Shows a recipe's ingredients and output. It does not call saveSlots itself, so
                // the slots are restored afterwards only if id 10 ran first.
                putRecipeinCraftingField((Recipe) objects);
                break;
            // Raises the user's research by one and previews the modifier for the step just
            // reached. Research state minus one picks the preview, so a raise from 0 to 1 shows
            // preview 0, the protection upgrade. IDs past 12 match no case, and any exception from
            // the preview is swallowed.
            case 13:
                PlayerProperties.get(theUser).addToResearchState(1);
                try {
                    putRecipeinModifierField(PlayerProperties.get(theUser).getResearchState() - 1);
                } catch (Exception exception) {
                }
                break;
            case 14:
                // The ID is remembered so the client tick can redraw it every 750 ms while the
                // flag is set.
                currentShownRecipeID = (int) objects;
                putRecipeinModifierField((int) objects);
                isRecipeinModifierFieldShown = true;
                break;
        }
    }

    /**
     * Client-only. Copies the recipe's nine cells into slots 3 to 11 and its output into the last
     * slot, index 12. When doesCareStackSize is false, each non-null cell's field_77994_a is set
     * to 1 before it is placed.
     */
    @SideOnly(Side.CLIENT)
    public void putRecipeinCraftingField(Recipe recipe) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = recipe.getRecipe()[i];
            if (stack != null)
                if (!recipe.doesCareStackSize()) stack.field_77994_a = 1;
            slots[i + 3] = stack;
        }
        slots[slots.length - 1] = recipe.getOutput();
        synchronize = false;
        allowInteracting = false;
    }

    /**
     * Client-only preview of one modifier. Each case fills slot 0 with an armor piece carrying a
     * copy of finishedNBT, slot 1 with the upgrade item, and slot 2 with what the matching handler
     * would produce on a first application. IDs run from 0 (protection) to 12 (mass transformer),
     * and any other ID leaves the slots untouched.
     */
    @SideOnly(Side.CLIENT)
    public void putRecipeinModifierField(int ID) {
        switch (ID) {
            // Cases 0 and 4 apply to every armor piece, so they take the piece from
            // switcher[switcherNumber], which the tick advances every 750 ms. Slot 2 gets a
            // func_77946_l of that piece.
            case 0:
                slots[0] = switcher[switcherNumber];
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.Protection_Upgrade);
                slots[2] = switcher[switcherNumber].func_77946_l();
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74768_a("Protection", 1);
                break;
            case 1:
                slots[0] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.GlidingModule);
                slots[2] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74768_a("Gliding", -2);
                break;
            case 2:
                slots[0] = new ItemStack(ModArmMod.ArmorShoes);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(Items.field_151123_aH);
                slots[2] = new ItemStack(ModArmMod.ArmorShoes);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                // Mirrors handleWallClimbing on a tag that holds no Slimy entry, so Slimy goes
                // from 0 to 1 and both climbing times show 5000.
                int climbingLevel = slots[2].func_77978_p().func_74762_e("Slimy");
                slots[2].func_77978_p().func_74768_a("Slimy", ++climbingLevel);
                slots[2].func_77978_p().func_74780_a("MaxClimbingTime", climbingLevel * 5000);
                slots[2].func_77978_p().func_74780_a("RemainingClimbingTime", climbingLevel * 5000);
                break;
            case 3:
                slots[0] = new ItemStack(ModArmMod.ArmorShoes);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.spring);
                slots[2] = new ItemStack(ModArmMod.ArmorShoes);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                int jumpBoostLevel = slots[2].func_77978_p().func_74762_e("JumpBoost");
                slots[2].func_77978_p().func_74768_a("JumpBoost", ++jumpBoostLevel);
                break;
            case 4:
                slots[0] = switcher[switcherNumber];
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.stranger_protection_system);
                slots[2] = switcher[switcherNumber].func_77946_l();
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74757_a("StrangerSystem", true);
                // Reads theUser, so this case needs a user set; the preview shows the current
                // user's display name as Owner.
                slots[2].func_77978_p().func_74778_a("Owner", theUser.getDisplayNameString());
                break;
            case 5:
                slots[0] = new ItemStack(ModArmMod.ArmorHelmet);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.nightvisiongoggles);
                slots[2] = new ItemStack(ModArmMod.ArmorHelmet);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74757_a("NightVision", true);
                break;
            case 6:
                slots[0] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(Items.field_151046_w);
                slots[2] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                int miningLevel = slots[2].func_77978_p().func_74762_e("Mining");
                slots[2].func_77978_p().func_74768_a("Mining", ++miningLevel);
                break;
            case 7:
                slots[0] = new ItemStack(ModArmMod.ArmorLeggings);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(Items.field_151068_bn, 1, 16418);
                slots[2] = new ItemStack(ModArmMod.ArmorLeggings);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                int speedLevel = slots[2].func_77978_p().func_74762_e("Speed");
                slots[2].func_77978_p().func_74768_a("Speed", ++speedLevel);
                break;
            case 8:
                slots[0] = new ItemStack(ModArmMod.ArmorHelmet);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(Items.field_151068_bn, 1, 16429);
                slots[2] = new ItemStack(ModArmMod.ArmorHelmet);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                int breathingLevel = slots[2].func_77978_p().func_74762_e("Br");
                slots[2].func_77978_p().func_74768_a("Br", ++breathingLevel);
                break;
            case 9:
                slots[0] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(Items.field_151068_bn, 1, 16425);
                slots[2] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                int strengthLevel = slots[2].func_77978_p().func_74762_e("Strength");
                slots[2].func_77978_p().func_74768_a("Strength", ++strengthLevel);
                break;
            case 10:
                slots[0] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.singleJet);
                slots[2] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74757_a("SingleJet", true);
                break;
            case 11:
                slots[0] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.jetDual);
                slots[2] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74757_a("JetDual", true);
                break;
            case 12:
                slots[0] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[0].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[1] = new ItemStack(ModArmMod.MassTransformer);
                slots[2] = new ItemStack(ModArmMod.ArmorChestplate);
                slots[2].func_77982_d((NBTTagCompound) finishedNBT.func_74737_b());
                slots[2].func_77978_p().func_74768_a("MassTransformer", 1);
                break;
        }
    }

    /**
     * Copies each slot reference into saveSlots, so the backup holds the same ItemStack objects.
     * It then flags the backup so the next synchronized client tick calls loadSaveBack.
     */
    @SideOnly(Side.CLIENT)
    public void saveSlots() {
        for (int i = 0; i < slots.length; i++) {
            saveSlots[i] = slots[i];
        }
        areItemStackSaved = true;
    }

    /**
     * Puts every backed-up reference back, nulls included, replacing whatever a preview wrote. The
     * client tick calls it once per backup.
     */
    @SideOnly(Side.CLIENT)
    public void loadSaveBack() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = saveSlots[i];
        }
    }

    /**
     * Ends any preview: the tick resumes recomputing the slots, interaction is allowed again, and
     * the modifier animation stops redrawing. The slot backup is restored by the next synchronized
     * client tick.
     */
    public void stopShowingRecipe() {
        synchronize = true;
        allowInteracting = true;
        isRecipeinModifierFieldShown = false;
    }

    /**
     * Frames for previews 0 and 4, indexed by switcherNumber in the range 0 to 3.
     */
    private ItemStack[] switcher = new ItemStack[]{
            new ItemStack(ModArmMod.ArmorHelmet),
            new ItemStack(ModArmMod.ArmorChestplate),
            new ItemStack(ModArmMod.ArmorLeggings),
            new ItemStack(ModArmMod.ArmorShoes)};

    /**
     * Rebuilds the thirteen slots from the Items list after super reads its own data. The array is
     * replaced first, so slots missing from the list stay null.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList itemList = nbt.func_150295_c("Items", 10);
        slots = new ItemStack[13];
        // The name is read only when func_150297_b reports CustomName with tag type 8.
        if (nbt.func_150297_b("CustomName", 8)) {
            customName = nbt.func_74779_i("CustomName");
        }
        for (int i = 0; i < itemList.func_74745_c(); i++) {
            NBTTagCompound itemTag = itemList.func_150305_b(i);
            // Masking with 255 reads the stored index as 0 to 255, and the range check drops any
            // entry outside 0 to 12.
            int slot = itemTag.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < slots.length) {
                slots[slot] = ItemStack.func_77949_a(itemTag);
            }
        }
    }

    /**
     * Writes one tag per non-empty slot, with its index under Slot, so empty slots are absent and
     * come back as null on load. CustomName is written only when func_145818_k_ is true.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74768_a("Slot", i);
                slots[i].func_77955_b(slotTag);
                itemList.func_74742_a(slotTag);
            }
        }
        nbt.func_74782_a("Items", itemList);
        if (func_145818_k_()) {
            nbt.func_74778_a("CustomName", customName);
        }
    }

    public static final int MAX_RESEARCH_STATE = 14;

    /**
     * Rebuilds the enabled recipe set from scratch on every call: everything is disabled first,
     * then each threshold the research state reaches adds its recipes. Thresholds are cumulative,
     * so research 5 enables the armor, protection, glider, gliding device, spring, stranger
     * system, lens and goggles recipes. The jets need 8 and the mass transformer 9, and states 6
     * and 7 add nothing here.
     */
    public void handleResearchState() {
        int research = PlayerProperties.get(theUser).getResearchState();
        recipeHandler.setAllRecipesEnabled(false);
        if (research >= 0) {
            // These four are addressed by index; the first four addRecipe calls in func_145829_t
            // are the armor recipes.
            recipeHandler.getRecipe(0).setEnabled(true);
            recipeHandler.getRecipe(1).setEnabled(true);
            recipeHandler.getRecipe(2).setEnabled(true);
            recipeHandler.getRecipe(3).setEnabled(true);
        }
        if (research >= 1) {
            recipe_protection_upgrade.setEnabled(true);
        }
        if (research >= 2) {
            recipe_glider.setEnabled(true);
            recipe_gliding_device.setEnabled(true);
        }
        if (research >= 3) {
            recipe_spring.setEnabled(true);
        }
        if (research >= 4) {
            recipe_stranger_system.setEnabled(true);
        }
        if (research >= 5) {
            recipe_lens.setEnabled(true);
            recipe_goggles.setEnabled(true);
        }
        if (research >= 8) {
            recipe_single_jet.setEnabled(true);
            recipe_dual_jets.setEnabled(true);
        }
        if (research >= 9) {
            recipe_mass_transformer.setEnabled(true);
        }
    }
}
