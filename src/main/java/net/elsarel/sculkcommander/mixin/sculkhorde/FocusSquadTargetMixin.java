/*
 * Restricts the Sculk Horde's FocusSquadTarget goal so it can only start while the mob's squad
 * reports a target.
 */
package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.common.entity.goal.FocusSquadTarget;
import com.github.sculkhorde.systems.squad_system.Squad;
import com.github.sculkhorde.systems.squad_system.SquadSystem;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FocusSquadTarget.class)
public abstract class FocusSquadTargetMixin extends TargetGoal {
    public FocusSquadTargetMixin(Mob mob, boolean mustSee) {
        super(mob, mustSee);
    }

    /**
     * TAIL hooks only the final return of canUse, so any return the original takes earlier passes
     * through unchanged.
     */
    @Inject(method = "canUse", at = @At("TAIL"), cancellable = true)
    private void onCanUse(CallbackInfoReturnable<Boolean> ci) {
        // only usable while the mob's squad has a target
        if (SquadSystem.getSquadOfLivingEntity(f_26135_).map(Squad::getSquadTarget).isPresent()) return;
        // A mob with no squad, or a squad whose target is null, maps to an empty Optional and
        // lands here.
        ci.setReturnValue(false);
    }
}
