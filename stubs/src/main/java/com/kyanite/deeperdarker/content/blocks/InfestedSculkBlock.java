// Stand-in for Deeper and Darker's InfestedSculkBlock: hurts what steps on it.
package com.kyanite.deeperdarker.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class InfestedSculkBlock extends Block {
    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        entity.m_6469_(level.damageSources().generic(), 2);
    }
}
