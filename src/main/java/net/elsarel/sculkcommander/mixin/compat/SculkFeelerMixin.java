/*
 * Replaces the testAttackable call inside the sculk feeler's tick, so a target that has the
 * SCULK_ENTITY power is not treated as attackable while commandersImmuneToSculkFeeler is on.
 */
package net.elsarel.sculkcommander.mixin.compat;

import com.kaboomroads.sculkybits.block.entity.custom.SculkAttacker;
import com.kaboomroads.sculkybits.block.entity.custom.SculkFeelerBlockEntity;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.world.entity.Entity;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SculkFeelerBlockEntity.class)
public abstract class SculkFeelerMixin {

    @Redirect(method = "tick",
        at = @At(value = "INVOKE", target = "Lcom/kaboomroads/sculkybits/block/entity/custom/SculkAttacker;testAttackable(Lnet/minecraft/world/entity/Entity;)Z"), remap = false)
    private static boolean dontAttackSculkCommanders(Entity target) {
        // The original test still runs first, and when it fails the power is never looked up.
        // Example: the option is on, the target is attackable and has the power, so true && (false
        // || false) gives false and the feeler leaves it alone.
        return SculkAttacker.testAttackable(target) &&
            (!SculkCommander.SERVER_CONFIG.commandersImmuneToSculkFeeler.get() || !(IPowerContainer.hasPower(target, SculkCommanderPowerRegistry.SCULK_ENTITY.get())));
    }
}
