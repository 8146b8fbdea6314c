// Stand-in for Sculky Bits' SculkLurerBlockEntity, one of the biter family.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SculkLurerBlockEntity extends SculkBiterBlockEntity {
    public SculkLurerBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
