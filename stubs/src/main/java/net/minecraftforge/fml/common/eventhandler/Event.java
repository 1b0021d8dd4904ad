// Stand-in for Forge's Event: the base of every event; it may be cancelled.
package net.minecraftforge.fml.common.eventhandler;

public class Event {

    private boolean isCanceled;

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        this.isCanceled = cancel;
    }
}
