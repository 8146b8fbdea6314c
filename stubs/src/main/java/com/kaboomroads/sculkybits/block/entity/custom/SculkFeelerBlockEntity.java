// Stand-in for Sculky Bits' SculkFeelerBlockEntity: each tick, attacks what stands on it.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SculkFeelerBlockEntity extends BlockEntity {
    public SculkFeelerBlockEntity(BlockPos pos, BlockState state) {
        // Null type here; Minecraft block entities pass their registered BlockEntityType.
        super(null, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SculkFeelerBlockEntity feeler) {
        for (Entity entity : SculkAttacker.entitiesAt(level, pos)) {
            if (SculkAttacker.testAttackable(entity)) entity.m_6469_(level.damageSources().generic(), 2);
        }
    }
}
