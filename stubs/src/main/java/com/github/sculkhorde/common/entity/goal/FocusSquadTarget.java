// Stand-in for Sculk Horde's FocusSquadTarget goal: a squad member takes on its squad's target.
package com.github.sculkhorde.common.entity.goal;

import com.github.sculkhorde.systems.squad_system.SquadSystem;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class FocusSquadTarget extends TargetGoal {
    public FocusSquadTarget(Mob mob) {
        super(mob, false);
    }

    /** Usable while the mob is in a squad. */
    @Override
    public boolean canUse() {
        return SquadSystem.getSquadOfLivingEntity(f_26135_).isPresent();
    }
}
