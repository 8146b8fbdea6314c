/*
 * Mixes SCSquadHandler's methods into SquadHandler, working on its shadowed entity, optional
 * leader and member list. Leader checks and pruning read the leader and members directly, while
 * the squad target is taken from the leader's own handler.
 */
package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.util.SquadHandler;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.elsarel.sculkcommander.misc.SCSquadHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SquadHandler.class)
public abstract class SquadHandlerMixin implements SCSquadHandler{
	@Shadow(remap = false) private ISculkSmartEntity sculkSmartEntity;
	@Shadow(remap = false) public Optional<ISculkSmartEntity> squadLeader;
	@Shadow(remap = false) @Final public ArrayList<ISculkSmartEntity> squadMembers;
	@Shadow(remap = false) public abstract boolean isEntireSquadDead();
	@Shadow(remap = false) public abstract Mob getMob();

	@Override
	public ISculkSmartEntity getEntity() {
		return sculkSmartEntity;
	}

	public boolean isSquadLeader() {
        // Compares the m_20148_ values of the leader and this entity; an empty leader gives false.
        return squadLeader.isEmpty() ? false : ((LivingEntity) squadLeader.get()).m_20148_().equals(((LivingEntity) sculkSmartEntity).m_20148_());
	}

	public boolean isSquadLeaderDead() {
		// An empty leader counts as dead, so a leaderless squad reads the same as one whose leader
		// died.
		return !squadLeader.isPresent() || ((LivingEntity) squadLeader.get()).m_21224_();
	}

	public void removeDeadMembersFromSquad() {
	    if (squadLeader.isPresent() && ((LivingEntity) squadLeader.get()).m_21224_()) {
            squadLeader = Optional.empty();
        }
	    for (int i = 0; i < this.squadMembers.size(); i++) {
	        LivingEntity member = (LivingEntity) this.squadMembers.get(i);
	        if (!member.m_6084_())
	        {
	            // Decrementing i after removal rechecks the slot that the next member shifted
	            // into: removing index 1 of [a, b, c] moves c to index 1.
	            this.squadMembers.remove(i);
	            i--;
	        }
	    }
	}

	public ISculkSmartEntity getMobMemberWithMostMaxHealth() {
		if(isEntireSquadDead())
		{
			return null;
		}

		// Starts from the leader and replaces only on a strictly greater max health, so ties keep
		// the leader or the earliest member.
		LivingEntity squadLeaderAsMob = (LivingEntity) squadLeader.get();
		ISculkSmartEntity result = squadLeader.get();
		double squadLeaderMaxHealth = squadLeaderAsMob.m_21233_();

		for(int i = 0; i < squadMembers.size(); i++)
		{
			LivingEntity compareMob = ((LivingEntity)squadMembers.get(i));
			if(compareMob.m_21233_() > squadLeaderMaxHealth)
			{
				result = squadMembers.get(i);
				squadLeaderMaxHealth = compareMob.m_21233_();
			}
		}

		return result;
	}

	public LivingEntity getSquadTarget() {
		// Goes through the leader's own SCSquadHandler, so the squad follows the leader's target;
		// no leader gives null.
		return squadLeader.map(iSculkSmartEntity ->
				((SCSquadHandler)iSculkSmartEntity.getSquad()).getOwnTarget())
				.orElse(null);
	}

	@Override
	public LivingEntity getOwnTarget() {
		return getMob().m_5448_();
	}
}
