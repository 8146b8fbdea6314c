// Stand-in for Sculky Bits' SculkGrowthBlock: attacks what steps on it.
package com.kaboomroads.sculkybits.block.custom;

import com.kaboomroads.sculkybits.block.entity.custom.SculkAttacker;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class SculkGrowthBlock extends Block {
    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (SculkAttacker.testAttackable(entity)) entity.m_6469_(level.damageSources().generic(), 2);
    }
}
