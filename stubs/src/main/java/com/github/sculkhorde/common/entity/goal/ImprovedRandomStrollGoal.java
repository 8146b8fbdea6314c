// Stand-in for Sculk Horde's ImprovedRandomStrollGoal: picks where a horde mob strolls, out of water first.
package com.github.sculkhorde.common.entity.goal;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import java.util.Optional;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class ImprovedRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected float probability;
    private Vec3 wantedPosition;

    public ImprovedRandomStrollGoal(PathfinderMob mob, float probability) {
        this.mob = mob;
        this.probability = probability;
    }

    protected ISculkSmartEntity getSculkMob() { return (ISculkSmartEntity) mob; }

    protected Optional<Vec3> getPosition() { return Optional.ofNullable(LandRandomPos.getPos(mob, 10, 7)); }

    protected Optional<Vec3> getPositionAvoidWater() {
        return mob.isInWaterOrBubble() ? Optional.ofNullable(LandRandomPos.getPos(mob, 15, 7)) : getPosition();
    }

    @Override
    public boolean canUse() {
        Optional<Vec3> position = getPositionAvoidWater();
        position.ifPresent(p -> wantedPosition = p);
        return position.isPresent();
    }

    public Vec3 getWantedPosition() { return wantedPosition; }
}
