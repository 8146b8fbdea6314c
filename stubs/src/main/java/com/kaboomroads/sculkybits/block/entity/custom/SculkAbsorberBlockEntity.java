// Stand-in for Sculky Bits' SculkAbsorberBlockEntity, one of the biter family.
package com.kaboomroads.sculkybits.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SculkAbsorberBlockEntity extends SculkBiterBlockEntity {
    public SculkAbsorberBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
