/*
 * Lets a player leader holding the SCULK_ENTITY power steer its squad. After getSquadTarget
 * computes its own answer, the result is replaced with whichever entity the leader most recently
 * fought, either one it hurt or one that hurt it.
 */
package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.systems.squad_system.Squad;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Squad.class)
public abstract class SquadMixin {

    @Shadow public abstract Optional<LivingEntity> getLeader();

    @Inject(remap = false, method = "getSquadTarget", at = @At("TAIL"), cancellable = true)
    public void getSquadTarget(CallbackInfoReturnable<LivingEntity> cir){
        // Squads without a leader, or led by a non-player, keep the original target.
        if (!(getLeader().orElse(null) instanceof Player leader)) return;
        if (!IPowerContainer.hasPower(leader, SculkCommanderPowerRegistry.SCULK_ENTITY.get())) return;
        LivingEntity lastHurt = leader.m_21214_();
        LivingEntity lastHurtBy = leader.m_21188_();

        // follow whichever happened more recently: the leader attacking or being attacked
        if (leader.m_21215_() < leader.m_21213_()) {
            // If the leader is hurt at tick 120 after attacking at tick 100, the squad follows the
            // attacker; on equal ticks the leader's own target wins. Either entity may be null,
            // which leaves the squad without a target.
            cir.setReturnValue(lastHurtBy);
        } else {
            cir.setReturnValue(lastHurt);
        }
    }
}
