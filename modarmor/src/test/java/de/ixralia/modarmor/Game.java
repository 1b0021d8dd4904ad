package de.ixralia.modarmor;

import de.ixralia.modarmor.advanced.AdvancedGuiButton;
import de.ixralia.modarmor.advanced.AdvancedGuiContainer;
import de.ixralia.modarmor.advanced.AdvancedGuiScreen;
import de.ixralia.modarmor.player.PlayerProperties;
import de.ixralia.modarmor.slot.GuiState;
import de.ixralia.modarmor.tileentity.TileEntityArmorModifier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLStart;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The integrated game the tests play: the mod started on the client through FMLStart (once per test class),
 * a server world and a client world, each with its own copy of the user.
 */
public class Game {

    public static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * The Minecraft object is shared by every Game, so the constructor resets its world, screen
     * and font log.
     */
    public final Minecraft mc = Minecraft.func_71410_x();
    public final World serverWorld = new World(false);
    public final World clientWorld = new World(true);
    public final EntityPlayer serverPlayer;
    public final EntityPlayer clientPlayer;

    public Game() {
        this("Tester");
    }

    public Game(String name) {
        try {
            // The mod is loaded only while ModArmMod.instance is null, so later Games reuse the
            // first load. The checked exception is wrapped so the constructor can be used in field
            // initializers.
            if (ModArmMod.instance == null) FMLStart.load(Side.CLIENT, ModArmMod.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The server is built around this Game's server world and is not kept.
        new MinecraftServer(serverWorld);
        mc.field_71441_e = clientWorld;
        mc.field_71462_r = null;
        // Clearing the font log keeps texts from an earlier Game out of drawn().
        mc.field_71466_p.drawn.clear();
        serverPlayer = new EntityPlayer(serverWorld, name);
        serverWorld.func_72838_d(serverPlayer);
        clientPlayer = new EntityPlayer(clientWorld, name);
        clientWorld.func_72838_d(clientPlayer);
        // Key presses and the HUD act on the player set here, so it must be this Game's client
        // copy.
        mc.field_71439_g = clientPlayer;
    }

    /** One game tick: the server world, then the client world. */
    public void tick() {
        // The server runs before the client, so a change made on the server is seen on the client
        // only after a later tick.
        serverWorld.func_72939_s();
        clientWorld.func_72939_s();
    }

    /** Both copies of the user get the research state and the levels. */
    public void user(int research, int levels) {
        for (EntityPlayer player : new EntityPlayer[]{serverPlayer, clientPlayer}) {
            PlayerProperties.get(player).setResearchState(research);
            player.field_71068_ca = levels;
        }
    }

    /** The Armor Modifier block is placed: each world gets its tile entity. */
    public void placeModifier() {
        for (World world : new World[]{serverWorld, clientWorld}) {
            world.func_175690_a(POS, ((ITileEntityProvider) ModArmMod.ArmorModifier).func_149915_a(world, 0));
        }
    }

    public TileEntityArmorModifier modifier(boolean client) {
        return (TileEntityArmorModifier) (client ? clientWorld : serverWorld).func_175625_s(POS);
    }

    /** The user right-clicks the placed Armor Modifier: the server opens its container, the client its screen. */
    public void openModifier() {
        placeModifier();
        // The block is right-clicked on the server first, then on the client. The draw afterwards
        // lays out the screen before any click.
        ModArmMod.ArmorModifier.func_180639_a(serverWorld, POS, null, serverPlayer, null, 0, 0, 0);
        ModArmMod.ArmorModifier.func_180639_a(clientWorld, POS, null, clientPlayer, null, 0, 0, 0);
        draw();
    }

    /** One frame of the open screen, with the mouse at x, y. */
    public void draw(int mouseX, int mouseY) {
        mc.field_71462_r.func_73863_a(mouseX, mouseY, 0);
    }

    public void draw() {
        draw(0, 0);
    }

    private List<GuiState> states() {
        GuiScreen screen = mc.field_71462_r;
        // A copy is returned so callers cannot change the screen's list of pages.
        return new ArrayList<GuiState>(screen instanceof AdvancedGuiScreen ? ((AdvancedGuiScreen) screen).guiStates : ((AdvancedGuiContainer) screen).guiStates);
    }

    private int activeState() {
        GuiScreen screen = mc.field_71462_r;
        return screen instanceof AdvancedGuiScreen ? ((AdvancedGuiScreen) screen).getActiveGuiState() : ((AdvancedGuiContainer) screen).getActiveGuiState();
    }

    /** The shown button of the active page whose text starts with this text. */
    public AdvancedGuiButton button(String text) {
        for (AdvancedGuiButton button : states().get(activeState()).buttonList) {
            // Only shown buttons match. startsWith lets a label with extra text after it still
            // match.
            if (button.field_146125_m && button.field_146126_j.startsWith(text)) return button;
        }
        return null;
    }

    /** The user clicks the middle of that button, then a frame is drawn. */
    public void click(String text) {
        AdvancedGuiButton button = button(text);
        if (button == null) throw new AssertionError("no button " + text + " shown");
        // Integer division puts the click on the button's middle pixel, rounded down.
        mouse(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2);
        draw();
    }

    /** The user clicks at x, y on the open screen. */
    public void mouse(int x, int y) {
        try {
            mc.field_71462_r.func_73864_a(x, y, 0);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The user clicks the container screen's slot with this number. */
    public void clickSlot(int slotNumber) {
        Slot slot = ((AdvancedGuiContainer) mc.field_71462_r).field_147002_h.field_75151_b.get(slotNumber);
        // The panel is 176 by 166 pixels and centred on the screen; + 8 hits the middle of a 16
        // pixel slot. For a screen 320 wide and a slot at x 8, the click lands at x 72 + 8 + 8 =
        // 88.
        mouse((mc.field_71462_r.field_146294_l - 176) / 2 + slot.field_75223_e + 8, (mc.field_71462_r.field_146295_m - 166) / 2 + slot.field_75221_f + 8);
    }

    /** The texts the client drew since the last call. */
    public List<String> drawn() {
        List<String> texts = new ArrayList<String>();
        for (FontRenderer.Drawn drawn : mc.field_71466_p.drawn) texts.add(drawn.text);
        // The log is cleared, so the next call only returns newer texts.
        mc.field_71466_p.drawn.clear();
        return texts;
    }
}
