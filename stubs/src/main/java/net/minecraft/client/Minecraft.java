// Stand-in for Minecraft's client: its player and world, settings, font, textures, item models and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class Minecraft {

    private static Minecraft theMinecraft;

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
    private final RenderItem renderItem = new RenderItem();

    public static Minecraft func_71410_x() {
        if (theMinecraft == null) theMinecraft = new Minecraft();
        return theMinecraft;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** Shows the screen in the game's window (854 x 480 at GUI scale 2). */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }

    /** Runs the task on the client thread: here a message is already handled there, so at once. */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    /** The user presses a key: its key bindings count the press and FML posts the key input. */
    public void pressKey(int keyCode) {
        KeyBinding.func_74507_a(keyCode);
        FMLCommonHandler.instance().fireKeyInput();
    }
}
