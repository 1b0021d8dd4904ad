// Stand-in for Forge's EntityEvent: events about an entity; EntityConstructing is posted as an entity is made.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityEvent extends Event {

    public final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public static class EntityConstructing extends EntityEvent {

        public EntityConstructing(Entity entity) {
            super(entity);
        }
    }
}
