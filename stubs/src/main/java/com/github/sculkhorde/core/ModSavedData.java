// Stand-in for Sculk Horde's ModSavedData: the remembered hostile entity types and the reported deaths.
package com.github.sculkhorde.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class ModSavedData {
    /**
     * One instance held in memory for the whole run and never saved with the world, unlike Sculk
     * Horde, whose saved data is world saved data.
     */
    private static final ModSavedData SAVE_DATA = new ModSavedData();
    private final Map<String, HostileEntry> hostileEntries = new LinkedHashMap<>();
    public final List<BlockPos> deathReports = new ArrayList<>();

    public static ModSavedData getSaveData() { return SAVE_DATA; }

    public Map<String, HostileEntry> getHostileEntries() { return hostileEntries; }

    /** Keyed by the entity type's toString. */
    public void addHostileToMemory(LivingEntity entity) {
        String identifier = entity.m_6095_().toString();
        hostileEntries.putIfAbsent(identifier, new HostileEntry(identifier));
    }

    public void reportDeath(ServerLevel level, BlockPos pos) { deathReports.add(pos); }

    public record HostileEntry(String identifier) {
    }
}
