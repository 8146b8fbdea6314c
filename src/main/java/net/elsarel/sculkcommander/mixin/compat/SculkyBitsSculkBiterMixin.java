/*
 * Replaces the testAttackable call in the sculk biter block entity's tickAnimation. The handler
 * also takes tickAnimation's arguments after the redirected call's own argument, which gives it
 * the block entity being ticked. For a target that has the SCULK_ENTITY power, the target is
 * refused when the actual block entity's subtype has its immunity option on. Every other case
 * falls back to the original test.
 */
package net.elsarel.sculkcommander.mixin.compat;

import com.kaboomroads.sculkybits.block.entity.custom.SculkAbsorberBlockEntity;
import com.kaboomroads.sculkybits.block.entity.custom.SculkAttacker;
import com.kaboomroads.sculkybits.block.entity.custom.SculkBiterBlockEntity;
import com.kaboomroads.sculkybits.block.entity.custom.SculkJawBlockEntity;
import com.kaboomroads.sculkybits.block.entity.custom.SculkLurerBlockEntity;
import com.kaboomroads.sculkybits.block.entity.custom.SculkLurkerBlockEntity;
import com.kaboomroads.sculkybits.block.entity.custom.SculkStabberBlockEntity;
import com.kaboomroads.sculkybits.block.entity.custom.SculkTrapBlockEntity;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SculkBiterBlockEntity.class)
public abstract class SculkyBitsSculkBiterMixin {
    @Redirect(method = "tickAnimation", remap = false,
        at = @At(value = "INVOKE", target = "Lcom/kaboomroads/sculkybits/block/entity/custom/SculkAttacker;testAttackable(Lnet/minecraft/world/entity/Entity;)Z"))
    private static boolean dontAttackSculkCommanders(Entity target, Level level, BlockPos pos, BlockState state, SculkBiterBlockEntity blockEntity) {
        // The power check comes first, so targets without the power skip all subtype checks and
        // get the plain testAttackable result.
        if(IPowerContainer.hasPower(target, SculkCommanderPowerRegistry.SCULK_ENTITY.get())) {
            // Each check needs both its option on and a matching subtype, and the first match
            // returns false. Example: the target has the power and the block entity is a lurker.
            // The jaw check fails on type, and if commandersImmuneToSculkLurker is on, the lurker
            // check returns false.
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkyBitsSculkJaw.get() && (Object) blockEntity instanceof SculkJawBlockEntity) {
                return false;
            }
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkLurker.get() && (Object) blockEntity instanceof SculkLurkerBlockEntity) {
                return false;
            }
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkStabber.get() && (Object) blockEntity instanceof SculkStabberBlockEntity) {
                return false;
            }
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkAbsorber.get() && (Object) blockEntity instanceof SculkAbsorberBlockEntity) {
                return false;
            }
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkLurer.get() && (Object) blockEntity instanceof SculkLurerBlockEntity) {
                return false;
            }
            if(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkTrap.get() && (Object) blockEntity instanceof SculkTrapBlockEntity) {
                return false;
            }
        }
        // Reached when the target lacks the power, or no enabled option matches the block entity's
        // subtype, such as a plain biter with no flag of its own.
        return SculkAttacker.testAttackable(target);
    }
}
