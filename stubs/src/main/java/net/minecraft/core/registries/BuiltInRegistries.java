// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.gameevent.GameEvent;

public class BuiltInRegistries {
    /**
     * Only the game event registry is given in this stub.
     */
    public static final Registry<GameEvent> f_256726_ = Registry.of(Registries.GAME_EVENT); // GAME_EVENT
}
