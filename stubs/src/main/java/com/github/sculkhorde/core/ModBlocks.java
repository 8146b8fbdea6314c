// Stand-in for Sculk Horde's ModBlocks.
package com.github.sculkhorde.core;

import net.minecraft.world.level.block.Block;

public class ModBlocks {
    public static final Block SCULK_MASS = new Block();
}
