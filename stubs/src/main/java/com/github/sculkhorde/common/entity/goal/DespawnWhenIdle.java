// Stand-in for Sculk Horde's DespawnWhenIdle goal: a mob idle for too long may despawn.
package com.github.sculkhorde.common.entity.goal;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class DespawnWhenIdle extends Goal {
    ISculkSmartEntity mob;
    long lastTimeSinceNotIdle;
    private final int ticksIdleThreshold;

    public DespawnWhenIdle(ISculkSmartEntity mob, int ticksIdleThreshold) {
        this.mob = mob;
        this.ticksIdleThreshold = ticksIdleThreshold;
        this.lastTimeSinceNotIdle = ((Mob) mob).m_9236_().m_46467_();
    }

    @Override
    public boolean canUse() {
        long now = ((Mob) mob).m_9236_().m_46467_();
        if (!mob.isIdle()) lastTimeSinceNotIdle = now;
        return now - lastTimeSinceNotIdle > ticksIdleThreshold;
    }
}
