/*
 * Stops the Sculk Horde's despawn-when-idle goal from despawning mobs in a player's squad. Each
 * time canUse is evaluated, such a mob's last-not-idle time is reset to the level's current game
 * time before the original check runs, so its idle period never accumulates.
 */
package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.common.entity.goal.DespawnWhenIdle;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.elsarel.sculkcommander.util.SquadUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DespawnWhenIdle.class)
public abstract class DespawnWhenIdleGoalMixin {

    @Shadow(remap = false)
    long lastTimeSinceNotIdle;

    @Shadow(remap = false)
    ISculkSmartEntity mob;

    @Inject(method = "canUse", at = @At("HEAD"))
    private void onCanUse(CallbackInfoReturnable<Boolean> cir) {
        // The casts assume the Sculk mob is also a LivingEntity and a Mob.
        if (SquadUtil.inPlayerSquad((LivingEntity) mob)) {
            lastTimeSinceNotIdle = ((Mob) mob).m_9236_().m_46467_();
        }
    }
}
