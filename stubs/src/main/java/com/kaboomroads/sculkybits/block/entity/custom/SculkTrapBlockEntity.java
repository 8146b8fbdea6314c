// Stand-in for Sculky Bits' SculkTrapBlockEntity: a biter that also snaps shut on what steps in.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class SculkTrapBlockEntity extends SculkBiterBlockEntity {
    public SculkTrapBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public void tickStart() {
        for (Entity entity : SculkAttacker.entitiesAt(f_58857_, f_58858_)) {
            if (SculkAttacker.testAttackable(entity)) entity.m_6469_(f_58857_.damageSources().generic(), 2);
        }
    }
}
