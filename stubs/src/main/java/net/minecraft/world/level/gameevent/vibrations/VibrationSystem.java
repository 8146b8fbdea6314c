// Stand-in for Minecraft's VibrationSystem: the vibration frequency of each game event.
package net.minecraft.world.level.gameevent.vibrations;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.world.level.gameevent.GameEvent;

public interface VibrationSystem {
    Object2IntMap<GameEvent> f_279561_ = new Object2IntOpenHashMap<>(); // VIBRATION_FREQUENCY_FOR_EVENT
}
