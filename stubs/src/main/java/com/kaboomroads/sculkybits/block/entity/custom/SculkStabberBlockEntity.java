// Stand-in for Sculky Bits' SculkStabberBlockEntity, one of the biter family.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SculkStabberBlockEntity extends SculkBiterBlockEntity {
    public SculkStabberBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
