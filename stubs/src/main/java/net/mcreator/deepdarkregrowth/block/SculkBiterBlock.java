// Stand-in for Deep Dark Regrowth's SculkBiterBlock: bites what steps on it.
package net.mcreator.deepdarkregrowth.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class SculkBiterBlock extends Block {
    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        entity.m_6469_(level.damageSources().generic(), 4);
    }
}
