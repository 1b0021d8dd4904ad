/*
 * Sets up the mod during Forge's init phase by creating and registering four armor items, ten
 * tooltip-only upgrade items, the armor modifier block with its tile entity, a GUI handler, a
 * three-message network channel, event handlers and one crafting recipe. The results are published
 * in static fields that other classes read. preInit only records the instance, so those fields
 * stay null until init has run. Client-only work (the in-game overlay, item models and key
 * bindings) is gated on the effective side, and postInit does nothing.
 */
package de.ixralia.modarmor;

import de.ixralia.modarmor.blocks.ArmorModifier;
import de.ixralia.modarmor.blocks.ItemArmorModifier;
import de.ixralia.modarmor.client.GuiHandler;
import de.ixralia.modarmor.event.ArmorEventHandler;
import de.ixralia.modarmor.event.KeyEventHandlerStuff;
import de.ixralia.modarmor.gui.GuiIngame;
import de.ixralia.modarmor.items.ModArmorChest;
import de.ixralia.modarmor.items.ModArmorHelmet;
import de.ixralia.modarmor.items.ModArmorLeggings;
import de.ixralia.modarmor.items.ModArmorShoes;
import de.ixralia.modarmor.items.TextItem;
import de.ixralia.modarmor.packet.ClientToServerHandler;
import de.ixralia.modarmor.packet.ClientToServerMessage;
import de.ixralia.modarmor.packet.ClimbingMessage;
import de.ixralia.modarmor.packet.ClimbingMessageHandler;
import de.ixralia.modarmor.packet.MessageToClient;
import de.ixralia.modarmor.packet.MessageToClientHandler;
import de.ixralia.modarmor.server.ServerProxy;
import de.ixralia.modarmor.special.PopularPlayers;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = ModArmMod.modid, name = "Modifiable Armor", version = "1.1.8", acceptedMinecraftVersions = "[1.8]")
public class ModArmMod {

    /**
     * Passed as the registry domain for every item registered in init and used as the prefix of
     * the block's model location, so it ties saved items and model files to this exact string.
     */
    public static final String modid = "m0diarm0r";

    /**
     * Null until init creates the channel; the server-bound, client-bound and climbing messages
     * use discriminators 0, 1 and 2 on it.
     */
    public static SimpleNetworkWrapper network;

    //GUI IDS START HERE

    public static final int ArmorModifierGuiID = 0;
    /**
     * The two GUI ids must differ (0 and 1) so a single GUI handler can tell which screen is
     * requested.
     */
    public static final int ArmorGuiID = 1;

    //ITEMS START HERE

    public static Item ArmorHelmet;
    public static Item ArmorChestplate;
    public static Item ArmorLeggings;
    public static Item ArmorShoes;
    /**
     * Like the armor fields, every item field here is assigned only inside init.
     */
    public static Item Protection_Upgrade;
    public static Item Glider;
    public static Item GlidingModule;
    public static Item spring;
    public static Item stranger_protection_system;
    public static Item nightvisionlens;
    public static Item nightvisiongoggles;
    public static Item singleJet;
    public static Item jetDual;
    public static Item MassTransformer;

    //BLOCKS START HERE

    public static ItemBlock ItemArmorModifier;

    /**
     * Created in init, then registered together with the ItemArmorModifier class so Forge builds
     * its item form.
     */
    public static Block ArmorModifier;

    @SideOnly(Side.CLIENT)
    public static GuiIngame guiIngame;

    /**
     * FML injects the client proxy on the client and ServerProxy on the server, so the client
     * class must be assignable to ServerProxy.
     */
    @SidedProxy(clientSide = "de.ixralia.modarmor.client.ClientProxy", serverSide = "de.ixralia.modarmor.server.ServerProxy")
    public static ServerProxy serverProxy;

    /**
     * Built when the class loads, so the tab already exists before init assigns the items; the
     * override returns a vanilla item constant.
     */
    public static CreativeTabs modArmTab = new CreativeTabs("ArmorTab") {
        @Override
        public Item func_78016_d() {
            return Items.field_151027_R;
        }
    };

    /**
     * FML injects the mod object here, and preInit also assigns it.
     */
    @Mod.Instance
    public static ModArmMod instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        instance = this;
    }

    @SuppressWarnings("deprecation")
    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        // Each constructor gets the same name that is used as its registry name just below.
        ArmorHelmet = new ModArmorHelmet("ArmorHelmet");
        ArmorChestplate = new ModArmorChest("ArmorChestplate");
        ArmorLeggings = new ModArmorLeggings("ArmorLeggings");
        ArmorShoes = new ModArmorShoes("ArmorShoes");

        GameRegistry.registerItem(ArmorHelmet, "ArmorHelmet", modid);
        GameRegistry.registerItem(ArmorChestplate, "ArmorChestplate", modid);
        GameRegistry.registerItem(ArmorLeggings, "ArmorLeggings", modid);
        GameRegistry.registerItem(ArmorShoes, "ArmorShoes", modid);

        // Each TextItem gets its name, the number 1 and one or more text lines; the first argument
        // repeats the registry name used below.
        Protection_Upgrade = new TextItem("ProtectionoUpgrade", 1, "Add this to your Armor,", "to get extra Protection.");
        Glider = new TextItem("Glider", 1, "Little Glider", "Too bad you can't actually glide with it");
        GlidingModule = new TextItem("GlidingModule", 1, "Add this to your Chestplate,", "to glide");
        spring = new TextItem("Spring", 1, "Still not Winter", "#Extrashoes Joke", "#Every time funny");
        stranger_protection_system = new TextItem("strangerprotectionsystem", 1, "Kills a stranger slowly :)");
        nightvisionlens = new TextItem("nightvisionlens", 1, "So fabulous");
        nightvisiongoggles = new TextItem("nightvisiongoggles", 1, "Unfortunately you're too ***", "to take them on :)", "Luckily you can put them on", "your helmet to use them");
        singleJet = new TextItem("SingleJet", 1, "Use this carefully, might hurt", "Consumes Redstone");
        // The colour code is joined with no space, so the text reads "Consumes" immediately
        // followed by a red "Redstone".
        jetDual = new TextItem("jetDual", 1, "Big boss item", "Only for pros", "Consumes" + EnumChatFormatting.RED + "Redstone");
        MassTransformer = new TextItem("MassTransformer", 1, "Makes you invisible");

        GameRegistry.registerItem(Glider, "Glider", modid);
        GameRegistry.registerItem(GlidingModule, "GlidingModule", modid);
        GameRegistry.registerItem(Protection_Upgrade, "ProtectionoUpgrade", modid);
        GameRegistry.registerItem(spring, "Spring", modid);
        GameRegistry.registerItem(stranger_protection_system, "strangerprotectionsystem", modid);
        GameRegistry.registerItem(nightvisionlens, "nightvisionlens", modid);
        GameRegistry.registerItem(nightvisiongoggles, "nightvisiongoggles", modid);
        GameRegistry.registerItem(singleJet, "SingleJet", modid);
        GameRegistry.registerItem(jetDual, "jetDual", modid);
        GameRegistry.registerItem(MassTransformer, "MassTransformer", modid);

        ArmorModifier = new ArmorModifier("armormodifier");

        GameRegistry.registerBlock(ArmorModifier, ItemArmorModifier.class, "armormodifier");

        // This id string is what saved tile entities are matched against when a world loads, so it
        // must stay stable.
        GameRegistry.registerTileEntity(TileEntityArmorModifier.class, "m0diarm0rArmorModifierTe");

        // Read once and reused below to keep client-only classes such as GuiIngame and Minecraft
        // from being touched on a dedicated server.
        Side side = FMLCommonHandler.instance().getEffectiveSide();

        // The handler is registered against this mod object, which is why the instance must
        // already be set.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());

        if (side == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new GuiIngame());
        }

        // Both sides must register the same message classes under the same discriminators for
        // packets to decode.
        network = NetworkRegistry.INSTANCE.newSimpleChannel("ArmorModChannel");

        network.registerMessage(ClientToServerHandler.class, ClientToServerMessage.class, 0, Side.SERVER);
        network.registerMessage(MessageToClientHandler.class, MessageToClient.class, 1, Side.CLIENT);

        // Any exception from this registration is caught and discarded, so init carries on either
        // way.
        try {
            network.registerMessage(ClimbingMessageHandler.class, ClimbingMessage.class, 2, Side.SERVER);
        } catch (Exception exc) {
        }

        // Two separate handler instances go on the FML bus and the Forge bus, so any state a
        // handler keeps is not shared between the buses.
        FMLCommonHandler.instance().bus().register(new ArmorEventHandler());
        MinecraftForge.EVENT_BUS.register(new ArmorEventHandler());

        if (side == Side.CLIENT) {
            // Both calls use metadata 0 with the modid:armormodifier model, first with the
            // "normal" variant and then with "inventory".
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(ArmorModifier), 0, new ModelResourceLocation(modid + ":armormodifier", "normal"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(ArmorModifier), 0, new ModelResourceLocation(modid + ":armormodifier", "inventory"));
            // The key handler is registered on the FML bus, and its four static key bindings are
            // registered so they appear in the controls menu.
            FMLCommonHandler.instance().bus().register(new KeyEventHandlerStuff());
            ClientRegistry.registerKeyBinding(KeyEventHandlerStuff.getArmor);
            ClientRegistry.registerKeyBinding(KeyEventHandlerStuff.massTrans);
            ClientRegistry.registerKeyBinding(KeyEventHandlerStuff.startFramerateJoke);
            ClientRegistry.registerKeyBinding(KeyEventHandlerStuff.stopFramerateJoke);
        }

        GameRegistry.addRecipe(new ItemStack(Item.func_150898_a(ArmorModifier)), new Object[]{"IAI", "BFC", "IDI", 'I', new ItemStack(Items.field_151042_j), 'A', new ItemStack(Items.field_151024_Q), 'B', new ItemStack(Items.field_151027_R), 'C', new ItemStack(Items.field_151026_S), 'D', new ItemStack(Items.field_151021_T), 'F', new ItemStack(Item.func_150898_a(Blocks.field_150462_ai))});

        // Runs after every item, block, message and handler above has been registered.
        PopularPlayers.init();
    }

    /**
     * Empty; no post-initialisation work is needed.
     */
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e) {
    }
}
