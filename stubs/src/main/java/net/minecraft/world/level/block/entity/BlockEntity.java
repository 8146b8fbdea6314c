// Stand-in for Minecraft's BlockEntity: a block's extra state, at a position in a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition
    private final BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public Level m_58904_() { return f_58857_; } // getLevel

    public void m_142339_(Level level) { f_58857_ = level; } // setLevel

    public BlockPos m_58899_() { return f_58858_; } // getBlockPos

    public BlockState m_58900_() { return blockState; } // getBlockState
}
