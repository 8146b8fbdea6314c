// Stand-in for Sculk Horde's ReinforcementRequest: where and how much to spawn, and what came of it.
package com.github.sculkhorde.systems.gravemind_system.entity_factory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class ReinforcementRequest {
    public final BlockPos[] positions;
    public senderType sender;
    public int budget;
    public boolean is_aggressor_nearby;
    public final List<EntityFactoryEntry.StrategicValues> deniedStrategicValues = new ArrayList<>();
    public final LivingEntity[] spawnedEntities;

    public ReinforcementRequest(ServerLevel level, BlockPos[] positions) {
        this.positions = positions;
        this.spawnedEntities = new LivingEntity[positions.length];
    }

    public enum senderType {
        Developer, Summoner
    }
}
