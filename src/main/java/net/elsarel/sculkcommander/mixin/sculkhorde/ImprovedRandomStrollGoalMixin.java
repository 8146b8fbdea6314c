package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.common.entity.goal.ImprovedRandomStrollGoal;
import com.github.sculkhorde.systems.squad_system.Squad;
import com.github.sculkhorde.systems.squad_system.SquadSystem;

import java.util.Optional;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ImprovedRandomStrollGoal.class)
public abstract class ImprovedRandomStrollGoalMixin {

    @Final
    @Shadow(remap = false)
    protected PathfinderMob mob;

    @Shadow(remap = false) protected float probability;
    @Shadow(remap = false)
    protected abstract ISculkSmartEntity getSculkMob();

    @Shadow(remap = false)
    protected abstract Optional<Vec3> getPosition();

    // Replaces the target's method of the same name.
    protected Optional<Vec3> getPositionAvoidWater()
    {
        // A live squad makes every stroll target lean toward the squad leader instead of being
        // purely random.
        Optional<Squad> squad = SquadSystem.getSquadOfLivingEntity(mob);
        boolean checkSquads = squad.isPresent();
        Optional<Vec3> output;

        if (!checkSquads) {
            // Vanilla behavior evaluation

            // If Sculk Mob is in water, Move to nearby land.
            if (mob.isInWaterOrBubble()) {
                // Get random land position
                output = Optional.ofNullable(LandRandomPos.getPos(mob, 15, 7));
                // If unable to find land nearby, return regular behavior.
                if (output.isPresent()) {
                    return output;
                }
                // In water with no land in reach, fall back to the target's own position picker.
                return getPosition();
            }
            else if (mob.getRandom().nextFloat() >= this.probability) {
                // Taken with chance 1 - probability; with probability 0.25, three strolls in four
                // pick land within a horizontal range of 20. An empty result is returned as is,
                // with no fallback.
                return Optional.ofNullable(LandRandomPos.getPos(mob, 20, 7));
            }
            return getPosition();
        } else {
            Vec3 squadLeader = squad.get().getLeader().get().position();
            if (mob.isInWaterOrBubble()) {
                // Get random land position towards the squad leader
                output = Optional.ofNullable(LandRandomPos.getPosTowards(mob, 15, 7, squadLeader));
                // If unable to find land nearby, return regular behavior.
                if (output.isPresent()) {
                    return output;
                }
                return getPosition();
            }
            else if (mob.getRandom().nextFloat() >= this.probability) {
                // Range 10 instead of 20 keeps squad members closer to their leader than lone mobs
                // stray.
                return Optional.ofNullable(LandRandomPos.getPosTowards(mob, 10, 7, squadLeader));
            }
            return getPosition();
        }

    }
}
