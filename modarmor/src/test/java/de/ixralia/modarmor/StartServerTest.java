/*
 * Boots the mod through FMLStart.main with System.out captured, then checks the registries and the
 * printed log. start is shared with StartClientTest: it asserts what both sides register and
 * returns the printout so each side's test can check its own extra lines.
 */
package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.blocks.ItemArmorModifier;
import de.ixralia.modarmor.client.GuiHandler;
import de.ixralia.modarmor.items.ModArmor;
import de.ixralia.modarmor.items.TextItem;
import de.ixralia.modarmor.server.ServerProxy;
import de.ixralia.modarmor.special.PopularPlayers;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLStart;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

public class StartServerTest {

    /** Starts the mod on that side as the README does, checks what every side loads and returns the printout. */
    static String start(String side) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends everything FMLStart prints into printed. The finally restores System.out
        // even when startup throws, so later output is not swallowed.
        System.setOut(new PrintStream(printed, true));
        try {
            FMLStart.main(new String[]{side, "de.ixralia.modarmor.ModArmMod"});
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        int armor = 0, upgrades = 0;
        // Only names in the m0diarm0r: namespace are counted, so other entries in
        // GameRegistry.items don't affect the totals.
        for (String name : GameRegistry.items.keySet()) {
            Item item = GameRegistry.items.get(name);
            if (name.startsWith("m0diarm0r:") && item instanceof ModArmor) armor++;
            if (name.startsWith("m0diarm0r:") && item instanceof TextItem) upgrades++;
        }
        assertEquals(4, armor);
        assertEquals(10, upgrades);
        // 4 armor pieces + 10 upgrades + the modifier's block item = 15 item lines. The -1 limit
        // keeps trailing empty parts, so parts minus one is the exact count. An item line at the
        // very start of the output has no leading newline and would not be counted.
        assertEquals(15, text.split("\nitem m0diarm0r:", -1).length - 1);
        // The block's item, looked up from the block, must be the ItemArmorModifier registered
        // under the same name as the block.
        Item itemBlock = Item.func_150898_a(ModArmMod.ArmorModifier);
        assertTrue(itemBlock instanceof ItemArmorModifier);
        assertSame(itemBlock, GameRegistry.items.get("m0diarm0r:armormodifier"));
        assertSame(ModArmMod.ArmorModifier, GameRegistry.blocks.get("m0diarm0r:armormodifier"));
        assertEquals(TileEntityArmorModifier.class, GameRegistry.tileEntities.get("m0diarm0rArmorModifierTe"));
        assertTrue(NetworkRegistry.INSTANCE.guiHandlers.get(ModArmMod.instance) instanceof GuiHandler);
        assertSame(ModArmMod.network, NetworkRegistry.INSTANCE.channels.get("ArmorModChannel"));
        // Three messages on the channel, ids 0-2, each listed below with its handler and the side
        // that handles it.
        assertEquals(3, ModArmMod.network.registered.size());
        for (String line : new String[]{"item m0diarm0r:armormodifier (ItemArmorModifier)", "block m0diarm0r:armormodifier (ArmorModifier)",
                "tile entity m0diarm0rArmorModifierTe (TileEntityArmorModifier)", "GUI handler GuiHandler",
                "channel ArmorModChannel message 0 ClientToServerMessage -> ClientToServerHandler (SERVER)",
                "channel ArmorModChannel message 1 MessageToClient -> MessageToClientHandler (CLIENT)",
                "channel ArmorModChannel message 2 ClimbingMessage -> ClimbingMessageHandler (SERVER)",
                "event handler ArmorEventHandler (Forge bus)", "event handler ArmorEventHandler (FML bus)",
                "recipe for 1xm0diarm0r:armormodifier@0"}) {
            // Each expected line is matched together with its newline, so a longer line that only
            // begins the same way doesn't pass.
            assertTrue(line, text.contains(line + "\n"));
        }
        assertEquals(1, GameRegistry.recipes.size());
        assertEquals(9, GameRegistry.recipes.get(0).recipeItems.length);
        // The first PopularPlayers set holds helmet, chestplate, leggings, boots at getStack 0-3,
        // the reverse of InventoryPlayer's armor slot order.
        assertEquals("SampleOwner", PopularPlayers.sets.get(0).getPlayerName());
        Item[] pieces = {ModArmMod.ArmorHelmet, ModArmMod.ArmorChestplate, ModArmMod.ArmorLeggings, ModArmMod.ArmorShoes};
        for (int i = 0; i < 4; i++) assertSame(pieces[i], PopularPlayers.sets.get(0).getStack(i).func_77973_b());
        return text;
    }

    // the mod loads on a dedicated server, without the client-only parts
    @Test
    public void start() throws Exception {
        String text = start("SERVER");
        // getClass equality, unlike the instanceof check in StartClientTest, rejects any subclass
        // of ServerProxy.
        assertEquals(ServerProxy.class, ModArmMod.serverProxy.getClass());
        // None of these client-only words may appear anywhere in the server's printout.
        for (String clientOnly : new String[]{"GuiIngame", "KeyEventHandlerStuff", "key binding", "item models"}) {
            assertFalse(clientOnly, text.contains(clientOnly));
        }
        assertTrue(ClientRegistry.keyBindings.isEmpty());
        assertTrue(Minecraft.func_71410_x().func_175599_af().func_175037_a().models.isEmpty());
    }
}
