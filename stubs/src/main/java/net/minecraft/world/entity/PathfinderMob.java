// Stand-in for Minecraft's PathfinderMob: a mob that walks to chosen positions.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<?> type, Level level) {
        super(type, level);
    }
}
