// Stand-in for Sculk Horde's EntityFactory: spawns mobs for a reinforcement request within its budget.
package com.github.sculkhorde.systems.gravemind_system.entity_factory;

import com.github.sculkhorde.common.entity.SculkWitchEntity;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EntityFactory {
    private final List<EntityFactoryEntry> entries = List.of(
            new EntityFactoryEntry(SculkWitchEntity::new, 30, List.of(EntityFactoryEntry.StrategicValues.EffectiveOnGround)));

    /** At each position, the first entry that fits the budget and has no denied value. */
    public void createReinforcementRequestFromSummoner(Level level, BlockPos origin, boolean isDebug, ReinforcementRequest request) {
        for (int i = 0; i < request.positions.length; i++) {
            BlockPos pos = request.positions[i];
            if (pos == null) continue;
            for (EntityFactoryEntry entry : entries) {
                if (entry.cost() > request.budget || entry.values().stream().anyMatch(request.deniedStrategicValues::contains)) continue;
                Mob mob = entry.factory().apply(level);
                mob.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
                level.m_7967_(mob);
                request.spawnedEntities[i] = mob;
                request.budget -= entry.cost();
                break;
            }
        }
    }
}
