/*
 * Cancels the vilethorn block's entityInside at its head for entities that have the SCULK_ENTITY
 * power, so its contact effect does not run for them. It reads commandersImmuneToSculkBiter, the
 * same option that SculkBiterMixin reads, so one setting switches both blocks together.
 */
package net.elsarel.sculkcommander.mixin.compat;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.mcreator.deepdarkregrowth.block.VilethornBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VilethornBlock.class)
public abstract class VilethornMixin {
    @Inject(method = "entityInside",
        at = @At("HEAD"), cancellable = true)
    private void dontHurtSculkCommanders(BlockState blockstate, Level world, BlockPos pos, Entity target, CallbackInfo ci) {
        // The power check runs before the config read, so every entity inside the block is looked
        // up even when the option is off.
        if(IPowerContainer.hasPower(target, SculkCommanderPowerRegistry.SCULK_ENTITY.get())) {
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkBiter.get()) {
                ci.cancel();
            }
        }
    }
}
