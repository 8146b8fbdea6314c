/*
 * Skips the pulse flower's walk-on procedure for any entity that has the SCULK_ENTITY power, as
 * long as commandersImmuneToPulseFlower is enabled. Unlike the infested sculk hook, there is no
 * player check here.
 */
package net.elsarel.sculkcommander.mixin.compat;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.mcreator.deepdarkregrowth.procedures.PulseFlowerEntityWalksOnTheBlockProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PulseFlowerEntityWalksOnTheBlockProcedure.class)
public abstract class PulseFlowerMixin {

    /**
     * remap is false because the procedure's execute method belongs to the mod rather than the
     * game. The handler is static to match the static procedure.
     */
    @Inject(method = "execute", at = @At("HEAD"), remap = false, cancellable = true)
    private static void dontLaunchSculkCommanders(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
        // The power is looked up before the config is read, so the lookup runs even when the
        // option is off.
        if(IPowerContainer.hasPower(entity, SculkCommanderPowerRegistry.SCULK_ENTITY.get())) {
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToPulseFlower.get()) {
                ci.cancel();
            }
        }
    }
}
