// Stand-in for Minecraft's Level: its entities, blocks and clock; sounds and effects are not played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements LevelAccessor {
    public final boolean f_46443_; // isClientSide
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; } // isClientSide

    public long m_46467_() { return gameTime; } // getGameTime

    public void setGameTime(long time) { gameTime = time; }

    public DamageSources damageSources() { return damageSources; }

    /** Adds the entity after posting Forge's join event. */
    public boolean m_7967_(Entity entity) { // addFreshEntity
        // The entity is added even if the join event is cancelled, unlike Forge, where cancelling
        // keeps it out of the level.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return entities.add(entity);
    }

    public List<Entity> getEntities() { return entities; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * Sounds, level events and game events do nothing here, so no listener such as a sculk sensor
     * receives them.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { } // playSound

    public void m_46796_(int type, BlockPos pos, int data) { } // levelEvent

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { } // gameEvent
}
