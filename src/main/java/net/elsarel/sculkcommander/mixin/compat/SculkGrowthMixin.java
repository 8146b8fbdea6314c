/*
 * Replaces the testAttackable call in the sculk growth block's stepOn, so while
 * commandersImmuneToSculkGrowth is on, an entity that has the SCULK_ENTITY power does not count as
 * attackable.
 */
package net.elsarel.sculkcommander.mixin.compat;

import com.kaboomroads.sculkybits.block.custom.SculkGrowthBlock;
import com.kaboomroads.sculkybits.block.entity.custom.SculkAttacker;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.world.entity.Entity;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SculkGrowthBlock.class)
public abstract class SculkGrowthMixin {
    @Redirect(method = "stepOn",
        at = @At(value = "INVOKE", target = "Lcom/kaboomroads/sculkybits/block/entity/custom/SculkAttacker;testAttackable(Lnet/minecraft/world/entity/Entity;)Z"))
    private boolean dontAttackSculkCommanders(Entity target) {
        // With the option off, the right side is always true, so the result is just testAttackable
        // and the power is not queried. With the option on and the power present, the result is
        // false.
        return SculkAttacker.testAttackable(target) &&
            (!SculkCommander.SERVER_CONFIG.commandersImmuneToSculkGrowth.get() || !(IPowerContainer.hasPower(target, SculkCommanderPowerRegistry.SCULK_ENTITY.get())));
    }
}
