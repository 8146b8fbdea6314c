// Stand-in for Sculky Bits' SculkJawBlockEntity, one of the biter family.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SculkJawBlockEntity extends SculkBiterBlockEntity {
    public SculkJawBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
