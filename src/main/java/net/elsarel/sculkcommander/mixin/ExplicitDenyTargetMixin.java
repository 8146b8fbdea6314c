/*
 * Hooks into EntityAlgorithms so that its explicit-deny-target check answers true for any living
 * entity holding the EXPLICIT_DENY_TARGET power.
 */
package net.elsarel.sculkcommander.mixin;

import com.github.sculkhorde.util.EntityAlgorithms;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.world.entity.LivingEntity;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityAlgorithms.class)
public class ExplicitDenyTargetMixin {

    /**
     * Runs only at the thirteenth return of the target method, since ordinal counts from zero;
     * remap is off, so the method name is matched as written.
     */
    @Inject(method = "isLivingEntityExplicitDenyTarget", cancellable = true,
            at = @At(value = "RETURN",ordinal = 12), remap = false)
    private static void onIsLivingEntityExplicitDenyTarget(LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        // Only ever forces true; without the power, the method's own return value stands.
        if (IPowerContainer.hasPower(entity,
                SculkCommanderPowerRegistry.EXPLICIT_DENY_TARGET.get()))
            cir.setReturnValue(true);
    }
}
