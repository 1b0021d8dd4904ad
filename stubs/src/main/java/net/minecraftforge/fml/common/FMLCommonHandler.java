// Stand-in for FML's FMLCommonHandler: FML's bus, the side the game runs as, and the side whose code runs now.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus eventBus = new EventBus();
    private Side side = Side.CLIENT;
    private Side running;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return eventBus;
    }

    /** The side the game runs as: the client (with its integrated server) or a dedicated server. */
    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /** SERVER while a server world ticks or a server-bound handler runs, else the game's side. */
    public Side getEffectiveSide() {
        return running != null ? running : side;
    }

    /** Runs the task as the code of that side, as the game's server or client thread does. */
    public void runOn(Side side, Runnable task) {
        Side before = running;
        running = side;
        try {
            task.run();
        } finally {
            running = before;
        }
    }

    public void fireKeyInput() {
        eventBus.post(new InputEvent.KeyInputEvent());
    }
}
