// Stand-in for Deep Dark Regrowth's VilethornBlock: pricks what is inside it.
package net.mcreator.deepdarkregrowth.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VilethornBlock extends Block {
    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        entity.m_6469_(level.damageSources().generic(), 1);
    }
}
