/*
 * Cancels the sculk biter block's stepOn at its head for any entity that has the SCULK_ENTITY
 * power, when commandersImmuneToSculkBiter is on. Cancelling skips the block's whole stepOn body.
 */
package net.elsarel.sculkcommander.mixin.compat;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.mcreator.deepdarkregrowth.block.SculkBiterBlock;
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

@Mixin(SculkBiterBlock.class)
public abstract class SculkBiterMixin {
    /**
     * No remap = false here, so stepOn is resolved through the game's mappings like a normal block
     * method.
     */
    @Inject(method = "stepOn", at = @At("HEAD"), cancellable = true)
    private void dontAttackSculkCommanders(Level world, BlockPos pos, BlockState blockstate, Entity target, CallbackInfo ci) {
        if(IPowerContainer.hasPower(target, SculkCommanderPowerRegistry.SCULK_ENTITY.get())) {
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkBiter.get()) {
                ci.cancel();
            }
        }
    }
}
