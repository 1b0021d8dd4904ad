// Stand-in for Minecraft's (integrated) server: its world, where the client's player has its server copy.
package net.minecraft.server;

import net.minecraft.world.World;

public class MinecraftServer {

    private static MinecraftServer mcServer;

    public final World[] field_71305_c;

    public MinecraftServer(World world) {
        this.field_71305_c = new World[]{world};
        mcServer = this;
    }

    public static MinecraftServer func_71276_C() {
        return mcServer;
    }

    /** Runs the task on the server thread: here a message is already handled there, so at once. */
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
