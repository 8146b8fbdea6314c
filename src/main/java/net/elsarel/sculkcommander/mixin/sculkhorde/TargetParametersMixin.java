/*
 * Lets entities marked as targeted by a commander pass the Sculk Horde's target validation. After
 * isEntityValidSculkHordeTarget runs, an entity already in the parameters' target list is accepted
 * whatever the original verdict. This happens only when its TARGET_DATA capability reports it as
 * commander-targeted.
 */
package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.common.entity.components.TargetParameters;

import net.minecraft.world.entity.LivingEntity;
import net.elsarel.sculkcommander.misc.TargetDataCapability;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TargetParameters.class)
public abstract class TargetParametersMixin {
    @Inject(method = "isEntityValidSculkHordeTarget", at = @At(value = "TAIL"), cancellable = true, remap = false)
    private void onEntityValidation(LivingEntity e, CallbackInfoReturnable<Boolean> ci) {
        if (!((TargetParameters) (Object) this).getAllTargets().contains(e)) return;
        // The presence check comes first because resolve().get() below would throw on an entity
        // without the capability.
        if (!e.getCapability(TargetDataCapability.TARGET_DATA).isPresent()) return;
        if (!e.getCapability(TargetDataCapability.TARGET_DATA).resolve().get().isTargetedByCommander()) return;

        ci.setReturnValue(true);
        ((TargetParameters) (Object) this).debugPrint(e, "is targeted by commander. Accepted.");
    }
}
