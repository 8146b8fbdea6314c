// Stand-in for Sculk Horde's SculkSummonerBlockEntity: hears vibrations and summons reinforcements.
package com.github.sculkhorde.common.blockentity;

import com.github.sculkhorde.systems.gravemind_system.entity_factory.ReinforcementRequest;
import com.github.sculkhorde.util.EntityAlgorithms;
import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class SculkSummonerBlockEntity extends BlockEntity {
    public static final BlockEntityType<SculkSummonerBlockEntity> TYPE = new BlockEntityType<>();
    ReinforcementRequest request;
    private long lastGameTimeOfVibrationRecieve;
    private final int MAX_SPAWNED_ENTITIES = 4;
    private boolean vibrationCooldown;
    private final VibrationUser vibrationUser = new VibrationUser(this);

    public SculkSummonerBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    public ReinforcementRequest getRequest() { return request; }

    public VibrationUser getVibrationUser() { return vibrationUser; }

    /** Up to the given number of free blocks (water ones for a water summoner) in the cube around the centre. */
    public ArrayList<BlockPos> getSpawnPositionsInCube(ServerLevel level, BlockPos centerPos, int range, int numberOfSamplesToObtain, boolean isWaterEnvironment) {
        ArrayList<BlockPos> found = new ArrayList<>();
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = 0; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos pos = centerPos.offset(dx, dy, dz);
                    boolean free = level.getBlockState(pos).block() == (isWaterEnvironment ? Blocks.WATER : Blocks.AIR);
                    if (found.size() < numberOfSamplesToObtain && free && !pos.equals(centerPos)) found.add(pos);
                }
            }
        }
        return found;
    }

    private void setVibrationCooldown(boolean state) { vibrationCooldown = state; }

    public static class VibrationUser {
        private final SculkSummonerBlockEntity summoner;

        VibrationUser(SculkSummonerBlockEntity summoner) {
            this.summoner = summoner;
        }

        /** A living, non-sculk source heard while not cooling down. */
        public boolean canReceiveVibration(ServerLevel level, BlockPos pos, GameEvent event, GameEvent.Context context) {
            return !summoner.vibrationCooldown && context.f_223711_() instanceof LivingEntity source && !EntityAlgorithms.isSculkLivingEntity.test(source);
        }
    }
}
