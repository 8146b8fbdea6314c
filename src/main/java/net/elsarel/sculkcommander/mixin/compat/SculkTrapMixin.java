/*
 * Replaces the testAttackable call in the sculk trap block entity's tickStart, so that while
 * commandersImmuneToSculkTrap is on, targets that have the SCULK_ENTITY power are not treated as
 * attackable.
 */
package net.elsarel.sculkcommander.mixin.compat;

import com.kaboomroads.sculkybits.block.entity.custom.SculkAttacker;
import com.kaboomroads.sculkybits.block.entity.custom.SculkTrapBlockEntity;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.world.entity.Entity;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SculkTrapBlockEntity.class)
public abstract class SculkTrapMixin {
    @Redirect(method = "tickStart",
        at = @At(value = "INVOKE", target = "Lcom/kaboomroads/sculkybits/block/entity/custom/SculkAttacker;testAttackable(Lnet/minecraft/world/entity/Entity;)Z"), remap = false)
    private boolean dontAttackSculkCommanders(Entity target) {
        // The flag read here is the same one that the SculkyBitsSculkBiterMixin checks for trap
        // block entities, so one setting covers both paths.
        return SculkAttacker.testAttackable(target) &&
            (!SculkCommander.SERVER_CONFIG.commandersImmuneToSculkTrap.get() || !(IPowerContainer.hasPower(target, SculkCommanderPowerRegistry.SCULK_ENTITY.get())));
    }
}
