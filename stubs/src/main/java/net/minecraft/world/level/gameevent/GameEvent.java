// Stand-in for Minecraft's GameEvent: a named event heard within a radius.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public class GameEvent {
    public static final GameEvent f_223701_ = new GameEvent("entity_place", 16); // ENTITY_PLACE
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.notificationRadius = notificationRadius;
    }

    public int getNotificationRadius() { return notificationRadius; }

    public record Context(Entity f_223711_) { // sourceEntity
        public static Context m_223717_(Entity source) { return new Context(source); } // of
    }
}
