// Stand-in for Sculky Bits' SculkAttacker: which entities its sculk blocks attack.
package com.kaboomroads.sculkybits.block.entity.custom;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface SculkAttacker {
    /** Living and not a creative player. */
    static boolean testAttackable(Entity entity) {
        return entity instanceof LivingEntity living && living.m_6084_() && !(entity instanceof Player player && player.m_7500_());
    }

    /** The entities standing in or on the block. */
    static List<Entity> entitiesAt(Level level, BlockPos pos) {
        return level.getEntities().stream().filter(e -> e.blockPosition().equals(pos) || e.blockPosition().equals(pos.m_7494_())).toList();
    }
}
