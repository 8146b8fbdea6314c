// Stand-in for Minecraft's LandRandomPos: picks a random land position near a mob.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** A random point within the horizontal range of the mob. */
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        return mob.position().add(offset(mob, horizontal), 0, offset(mob, horizontal));
    }

    /** A random point up to the horizontal range along the way to the given position. */
    public static Vec3 getPosTowards(PathfinderMob mob, int horizontal, int vertical, Vec3 towards) {
        Vec3 from = mob.position();
        double length = Math.sqrt(from.distanceToSqr(towards));
        double step = length == 0 ? 0 : Math.min(length, horizontal * mob.getRandom().nextDouble()) / length;
        return from.add((towards.x - from.x) * step, 0, (towards.z - from.z) * step);
    }

    private static double offset(PathfinderMob mob, int range) {
        return mob.getRandom().nextInt(2 * range + 1) - range;
    }
}
