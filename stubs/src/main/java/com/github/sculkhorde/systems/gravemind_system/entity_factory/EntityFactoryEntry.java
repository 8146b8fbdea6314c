// Stand-in for Sculk Horde's EntityFactoryEntry: a mob the factory can spawn, its cost and strengths.
package com.github.sculkhorde.systems.gravemind_system.entity_factory;

import java.util.List;
import java.util.function.Function;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public record EntityFactoryEntry(Function<Level, Mob> factory, int cost, List<StrategicValues> values) {
    public enum StrategicValues {
        EffectiveOnGround, Aquatic
    }
}
