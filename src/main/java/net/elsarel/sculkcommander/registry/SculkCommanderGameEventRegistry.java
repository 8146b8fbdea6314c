/*
 * Registers a custom GameEvent and gives it a vibration frequency so vibration listeners can react
 * to it. register returns a Supplier rather than an event, so the GameEvent and its frequency
 * entry are only created when DeferredRegister invokes it.
 */
package net.elsarel.sculkcommander.registry;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.vibrations.VibrationSystem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SculkCommanderGameEventRegistry {

    public static final DeferredRegister<GameEvent> REGISTRY = DeferredRegister.create(BuiltInRegistries.f_256726_.m_123023_(), "sculkcommander");

    /**
     * Example: the supplier yields a GameEvent named reinforcement_request with notification
     * radius 48 and maps it to frequency 14.
     */
    public static final RegistryObject<GameEvent> REINFORCEMENT_REQUEST = REGISTRY.register("reinforcement_request", register("reinforcement_request", 14, 48));


    public static Supplier<GameEvent> register(String id, int frequency, int notificationRadius) {

        return () -> {
            // Each call of the supplier creates a fresh GameEvent and adds another entry to the
            // frequency map.
            GameEvent gameEvent = new GameEvent(id, notificationRadius);
            // Give the event a vibration frequency so sculk sensors can pick it up
            ((Object2IntOpenHashMap<GameEvent>) VibrationSystem.f_279561_).put(gameEvent, frequency);
            return gameEvent;
        };
    }

}
