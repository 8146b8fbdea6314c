// Stand-in for Sculky Bits' SculkLurkerBlockEntity, one of the biter family.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SculkLurkerBlockEntity extends SculkBiterBlockEntity {
    public SculkLurkerBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
