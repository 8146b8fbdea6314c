/*
 * Gives the Sculk Horde summoner a way to raise reinforcements for a commander and enlist them in
 * a squad. The nested VibrationUser mixin accepts the mod's REINFORCEMENT_REQUEST game event and
 * calls sculkcommander$requestReinforcementsForCommander with the event's source entity. That
 * method works only server-side. It sets the summoner's cooldown and last-vibration time, then
 * samples spawn positions. It builds a ReinforcementRequest, stores it in the shadowed request
 * field and hands it to the entity factory. Finally it adds the spawned entities to a squad
 * created for the commander.
 */
package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.common.blockentity.SculkSummonerBlockEntity;
import com.github.sculkhorde.core.SculkHorde;
import com.github.sculkhorde.systems.gravemind_system.entity_factory.EntityFactoryEntry;
import com.github.sculkhorde.systems.gravemind_system.entity_factory.ReinforcementRequest;
import com.github.sculkhorde.systems.squad_system.SquadSystem;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.misc.SquadSummoner;
import net.elsarel.sculkcommander.registry.SculkCommanderGameEventRegistry;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SculkSummonerBlockEntity.class)
public abstract class SculkSummonerBlockEntityMixin extends BlockEntity implements SquadSummoner {
    @Shadow(remap = false) ReinforcementRequest request;

    @Shadow(remap = false) private long lastGameTimeOfVibrationRecieve;

    @Shadow(remap = false) @Final private int MAX_SPAWNED_ENTITIES;

    public SculkSummonerBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    @Shadow(remap = false)
    public abstract ArrayList<BlockPos> getSpawnPositionsInCube(ServerLevel level, BlockPos centerPos, int range, int numberOfSamplesToObtain, boolean isWaterEnvironment);

    @Shadow(remap = false) private void setVibrationCooldown(boolean state){}

    @Override
    @Unique
    public void sculkcommander$requestReinforcementsForCommander(LivingEntity commander) {
        // Needs a server level: a block entity with no level yet, or one on the client, does
        // nothing.
        if (this.f_58857_ == null || this.f_58857_.f_46443_) {
            return;
        }
        // Sets the shadowed cooldown flag and last-vibration game time before any spawning
        // happens.
        setVibrationCooldown(true);
        this.lastGameTimeOfVibrationRecieve = this.f_58857_.m_46467_();
        SculkCommander.LOGGER.info("reinforcement checks passed");

        boolean isSummonerWaterLogged = this.m_58900_().m_61143_(BlockStateProperties.f_61362_); // Is the summoner waterlogged/underwater?
        ((ServerLevel) this.f_58857_).m_8767_( ParticleTypes.f_235898_, m_58899_().m_123341_() + 0.5D, m_58899_().m_123342_() + 1.15D, m_58899_().m_123343_() + 0.5D, 2, 0.2D, 0.0D, 0.2D, 0.0D);
        ((ServerLevel) this.f_58857_).m_5594_(null, f_58858_, SoundEvents.f_215740_, SoundSource.BLOCKS, 2f, 1.6f);
        // Samples up to MAX_SPAWNED_ENTITIES positions within a range of 5 around the summoner,
        // passing the waterlogged flag to the sampler.
        ArrayList<BlockPos> possibleSpawnPositions = getSpawnPositionsInCube((ServerLevel) this.f_58857_, this.m_58899_(), 5, this.MAX_SPAWNED_ENTITIES, isSummonerWaterLogged);
        // The array always has MAX_SPAWNED_ENTITIES slots, and unfilled ones stay null: with a
        // capacity of 4 and 2 sampled positions, slots 2 and 3 are null.
        BlockPos[] finalizedSpawnPositions = new BlockPos[MAX_SPAWNED_ENTITIES];
        int iterations = 0;

        for(; iterations < possibleSpawnPositions.size(); ++iterations)
        {
            finalizedSpawnPositions[iterations] = possibleSpawnPositions.get(iterations);
        }

        // With no sampled position, the block directly above the summoner becomes the only spawn
        // position.
        if(possibleSpawnPositions.size() == 0)
        {
            finalizedSpawnPositions[0] = this.m_58899_().m_7494_();
        }

        //Send Reinforcement Request
        this.request = new ReinforcementRequest((ServerLevel) this.m_58904_(), finalizedSpawnPositions);
        this.request.sender = ReinforcementRequest.senderType.Summoner;
        this.request.budget = 120;

        if(isSummonerWaterLogged)
        {
            this.request.deniedStrategicValues.add(EntityFactoryEntry.StrategicValues.EffectiveOnGround); // We want entities that work best in the water because we are in the water
        }
        else
        {
            this.request.deniedStrategicValues.add(EntityFactoryEntry.StrategicValues.Aquatic); // We want entities that work best on land because we are on land
        }

        // The request always claims an aggressor is nearby, whatever is actually around the
        // summoner.
        this.request.is_aggressor_nearby = true;
        SculkHorde.entityFactory.createReinforcementRequestFromSummoner(f_58857_, m_58899_(), false, this.request);
        // A null commander still gets reinforcements spawned, but no squad is formed and the
        // closing level and game events are skipped.
        if (commander == null) return;
        SculkCommander.LOGGER.info("commander real {}", this.request.spawnedEntities);
        // The squad is looked up by this UUID for each member below; null entries in the spawned
        // list are skipped.
        UUID commanderSquad = SquadSystem.createSquad(commander);
        for (LivingEntity lentity : this.request.spawnedEntities) {
            if (lentity != null) {

                SquadSystem.getSquad(commanderSquad).get().attemptAddMember(lentity);
            }
        }

        this.f_58857_.m_46796_(3007, this.f_58858_, 0);
        this.f_58857_.m_220407_(GameEvent.f_223701_, this.f_58858_, GameEvent.Context.m_223717_(commander));

    }


    @Mixin(targets = "com/github/sculkhorde/common/blockentity/SculkSummonerBlockEntity$VibrationUser")
    static class VibrationUser {
        @Shadow(remap = false) @Final private SculkSummonerBlockEntity summoner;

        /**
         * HEAD plus setReturnValue cancels the original check for this event only, so the summoner
         * accepts it and the reinforcement runs immediately inside the check; every other event
         * falls through to the original logic.
         */
        @Inject(method = "canReceiveVibration", at=@At("HEAD"), cancellable = true)
        private void onCanRecieveVibration(ServerLevel level, BlockPos pPos, GameEvent pGameEvent, GameEvent.Context context, CallbackInfoReturnable<Boolean> ci) {
            if (pGameEvent == SculkCommanderGameEventRegistry.REINFORCEMENT_REQUEST.get()) {
                // The context's source entity is cast to LivingEntity; a null source passes the
                // cast and reaches the commander null check, so reinforcements spawn without a
                // squad.
                ci.setReturnValue(true);
                ((SquadSummoner) summoner).sculkcommander$requestReinforcementsForCommander((LivingEntity) context.f_223711_());
            }

        }
    }
}
