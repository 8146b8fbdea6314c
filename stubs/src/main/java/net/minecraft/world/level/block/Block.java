// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Holds no property values, unlike Minecraft's default states.
     */
    private final BlockState defaultState = new BlockState(this, java.util.Map.of());

    public BlockState m_49966_() { return defaultState; } // defaultBlockState

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) { }

    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) { }
}
