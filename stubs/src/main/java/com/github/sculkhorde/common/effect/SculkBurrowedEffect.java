// Stand-in for Sculk Horde's SculkBurrowedEffect.
package com.github.sculkhorde.common.effect;

import com.github.sculkhorde.core.ModBlocks;
import net.minecraft.world.entity.LivingEntity;

public class SculkBurrowedEffect {
    /** Leaves a sculk mass at the entity's block. */
    public static void placeSculkMass(LivingEntity entity) {
        entity.m_9236_().setBlock(entity.blockPosition(), ModBlocks.SCULK_MASS.m_49966_());
    }
}
