/*
 * Stops the infested sculk block's stepOn from running when a player who has the SCULK_ENTITY
 * power steps on it, as long as the commandersImmuneToInfestedSculk server option is on.
 * Cancelling at HEAD skips the whole method body.
 */
package net.elsarel.sculkcommander.mixin.compat;

import com.kyanite.deeperdarker.content.blocks.InfestedSculkBlock;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InfestedSculkBlock.class)
public abstract class InfestedSculkMixin {
    @Inject(method = "stepOn", at = @At("HEAD"), cancellable = true)
    private void dontTriggerForSculkCommanders(Level level, BlockPos blockPos, BlockState blockState, Entity entity, CallbackInfo ci) {
        if(SculkCommander.SERVER_CONFIG.commandersImmuneToInfestedSculk.get()) {
            // Only players are exempt, so a non-player entity that has the power still triggers
            // the block.
            if(entity instanceof Player) {
                if(IPowerContainer.hasPower(entity, SculkCommanderPowerRegistry.SCULK_ENTITY.get())) {
                    ci.cancel();
                }
            }
        }
    }
}
