package de.ixralia.modarmor;

import static org.junit.Assert.*;

import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.gui.GuiArmor;
import de.ixralia.modarmor.gui.GuiArmorModifier;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class ArmorGuiTest {

    /**
     * Fresh Game per test, as JUnit builds a new instance for each method.
     */
    private final Game game = new Game();

    /** Both copies get a new stack of the item in the hotbar slot, the user's own full piece for ModArmor. */
    private void put(Item item, int slot, int renderId) {
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            ItemStack stack = new ItemStack(item);
            // This item is left without any tag. The "No texture found" case relies on that.
            if (item != Items.field_151024_Q) {
                stack.func_77982_d(new NBTTagCompound());
                stack.func_77978_p().func_74757_a("Tester", true);
                stack.func_77978_p().func_74757_a("FullNow", true);
                stack.func_77978_p().func_74768_a("Gliding", -2);
                stack.func_77978_p().func_74768_a("RenderID", renderId);
            }
            player.field_71071_by.field_70462_a[slot] = stack;
        }
    }

    /** Both copies hold the user's piece in that slot and sneak; the client uses it. */
    private void open(Item item, int slot) {
        put(item, slot, 0);
        for (EntityPlayer player : new EntityPlayer[]{game.serverPlayer, game.clientPlayer}) {
            player.field_71071_by.field_70461_c = slot;
            // Sneaking is needed for use to open the armor GUI.
            player.func_70095_a(true);
        }
        ItemStack stack = game.clientPlayer.func_71045_bC();
        // Only the client copy uses the item. The server sees the use separately in
        // texturesSetBothCopies.
        stack.func_77973_b().func_77659_a(stack, game.clientWorld, game.clientPlayer);
        game.draw();
    }

    private NBTTagCompound tag(EntityPlayer player) {
        return player.func_71045_bC().func_77978_p();
    }

    /** The held piece's tag on the client, checked to be the same on the server copy. */
    private NBTTagCompound both() {
        // Both copies must hold equal tags after each click, proving the change reached the
        // server.
        assertEquals(tag(game.clientPlayer), tag(game.serverPlayer));
        return tag(game.clientPlayer);
    }

    /** The texts drawn in a frame with the mouse on that button. */
    private List<String> hover(String text) {
        AdvancedGuiButton button = game.button(text);
        // The earlier texts are dropped, so the result stands for the hovered frame alone.
        game.drawn();
        // Offsetting by 1 puts the mouse just inside the button's top-left corner.
        game.draw(button.field_146128_h + 1, button.field_146129_i + 1);
        return game.drawn();
    }

    // sneak + use opens GuiArmor on the client only; texture buttons and Custom Armor set both copies
    @Test
    public void texturesSetBothCopies() {
        open(ModArmMod.ArmorChestplate, 1);
        assertTrue(game.mc.field_71462_r instanceof GuiArmor);
        ItemStack server = game.serverPlayer.func_71045_bC();
        server.func_77973_b().func_77659_a(server, game.serverWorld, game.serverPlayer);
        // Using the piece on the server opens no container.
        assertNull(game.serverPlayer.field_71070_bA);
        game.click("Diamond Armor");
        assertEquals(4, both().func_74762_e("RenderID"));
        game.click("Advanced Armor");
        ItemStack held = game.clientPlayer.func_71045_bC();
        for (String texture : new String[]{game.mc.field_71446_o.bound.toString(), held.func_77973_b().getArmorTexture(held, game.clientPlayer, 1, "")}) {
            // "domain:path" is looked up as /assets/domain/path on the classpath. The texture
            // string is the failure message.
            assertNotNull(texture, getClass().getResource("/assets/" + texture.replace(':', '/')));
        }
        // Custom Armor reads its texture from the piece in slot 0. RenderID 1 there yields the
        // gold layer path.
        put(ModArmMod.ArmorHelmet, 0, 1);
        game.click("Custom Armor");
        assertEquals(6, both().func_74762_e("RenderID"));
        assertEquals("textures/models/armor/gold_layer_1.png", both().func_74779_i("CustomTexture"));
    }

    // Custom Armor without a ModArmor piece on the left says why and changes neither copy
    @Test
    public void customArmorWithoutTexture() {
        open(ModArmMod.ArmorChestplate, 1);
        // Slot 0 is empty on this first try.
        game.click("Custom Armor");
        put(Items.field_151024_Q, 0, 0);
        game.click("Custom Armor");
        // The held chestplate now sits in slot 0 itself, and it does not count as a texture
        // source.
        open(ModArmMod.ArmorChestplate, 0);
        game.click("Custom Armor");
        assertEquals(Arrays.asList("No Armor found", "No texture found", "No Armor found"), game.clientPlayer.chatMessages);
        // Slot 1 is selected again, so both() reads the first chestplate, which must be unchanged.
        game.serverPlayer.field_71071_by.field_70461_c = 1;
        game.clientPlayer.field_71071_by.field_70461_c = 1;
        assertEquals(0, both().func_74762_e("RenderID"));
        // Type 8 is the NBT string tag, so no CustomTexture string was written.
        assertFalse(both().func_150297_b("CustomTexture", 8));
    }

    // rule: the server changes only the piece in its copy's hand: with that hand empty, a texture button changes the client copy only
    @Test
    public void serverHandEmpty() {
        open(ModArmMod.ArmorChestplate, 1);
        game.serverPlayer.field_71071_by.field_70462_a[1] = null;
        game.click("Gold Armor");
        // Only the client copy changes. The server has nothing in hand to update.
        assertEquals(1, tag(game.clientPlayer).func_74762_e("RenderID"));
    }

    // rule: a resized screen builds its pages anew at the new size, on the armor GUI and on the modifier
    @Test
    public void resizeBuildsPagesAnew() {
        open(ModArmMod.ArmorChestplate, 1);
        game.mc.field_71462_r.func_146280_a(game.mc, 527, 240);
        // Exactly two pages after the resize shows they were built anew, not added to the old
        // ones.
        assertEquals(2, ((GuiArmor) game.mc.field_71462_r).guiStates.size());
        // 527 / 2 - 150 = 263 - 150 = 113, in integer division.
        assertEquals(527 / 2 - 150, game.button("Gold Armor").field_146128_h);
        game.openModifier();
        game.mc.field_71462_r.func_146280_a(game.mc, 527, 240);
        assertEquals(6, ((GuiArmorModifier) game.mc.field_71462_r).guiStates.size());
        // (527 - 176) / 2 - 125 = 175 - 125 = 50.
        assertEquals((527 - 176) / 2 - 125, game.button("Research").field_146128_h);
    }

    // "More" lists the installed modules, a module button switches it on both copies, "Back" returns
    @Test
    public void moduleButtons() {
        open(ModArmMod.ArmorChestplate, 1);
        assertTrue(hover("More").contains("Switch on/off the modifications"));
        game.click("More");
        // The piece only has Gliding installed, so no Climbing button is offered.
        assertNull(game.button("Climbing"));
        game.click("Gliding");
        assertTrue(both().func_74767_n("SlowdownActive"));
        game.click("Gliding");
        assertFalse(both().func_74767_n("SlowdownActive"));
        game.click("Back");
        assertNotNull(game.button("Diamond Armor"));
    }

    // Text + 9 / Text - 9 move the HUD lines of a chestplate only, never below 0; hover texts
    @Test
    public void textOffset() {
        open(ModArmMod.ArmorChestplate, 1);
        assertTrue(hover("Text + 9").contains("Changes the position of the rendered information"));
        game.click("Text + 9");
        game.click("Text + 9");
        assertEquals(18, both().func_74762_e("StringOffset"));
        game.click("Text - 9");
        assertEquals(9, both().func_74762_e("StringOffset"));
        game.click("Text - 9");
        game.click("Text - 9");
        // Two steps down from 9 stop at 0, not -9.
        assertEquals(0, both().func_74762_e("StringOffset"));
        open(ModArmMod.ArmorHelmet, 2);
        // On a helmet both offset buttons are disabled.
        assertFalse(game.button("Text + 9").field_146124_l);
        assertFalse(game.button("Text - 9").field_146124_l);
        assertTrue(hover("Text + 9").contains("Only changeable on the Chestplate"));
        game.openModifier();
        assertTrue(hover("Create new Stuff").contains("Craft new items here"));
    }
}
