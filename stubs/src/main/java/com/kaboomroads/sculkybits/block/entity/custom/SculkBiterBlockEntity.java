// Stand-in for Sculky Bits' SculkBiterBlockEntity: the biter family, which bite what stands on them.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SculkBiterBlockEntity extends BlockEntity {
    public SculkBiterBlockEntity(BlockPos pos, BlockState state) {
        // Null type here; Minecraft block entities pass their registered BlockEntityType.
        super(null, pos, state);
    }

    public static void tickAnimation(Level level, BlockPos pos, BlockState state, SculkBiterBlockEntity biter) {
        for (Entity entity : SculkAttacker.entitiesAt(level, pos)) {
            if (SculkAttacker.testAttackable(entity)) entity.m_6469_(level.damageSources().generic(), 3);
        }
    }
}
