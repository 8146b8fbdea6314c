package net.elsarel.sculkcommander.misc;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.util.SquadHandler;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Squad handler whose entity must be a Player, capped at MEMBER_LIMIT members.
 */
public class PlayerSquadHandler extends SquadHandler {

    public static final int MEMBER_LIMIT = 15;

    public PlayerSquadHandler(ISculkSmartEntity player) {
        super(player);
        // The assert only runs with assertions enabled; otherwise a non-player still passes here.
        assert player instanceof Player;

        createSquad();
    }

    @Nullable
    public LivingEntity getOwnTarget()
    {
        // This cast throws ClassCastException unless the instance implements SCSquadHandler.
        Player p = (Player) ((SCSquadHandler) this).getEntity();
        LivingEntity lastHurt = p.m_21214_();
        LivingEntity lastHurtBy = p.m_21188_();

        // pick whichever of the two interactions happened most recently
        if (p.m_21215_() < p.m_21213_()) {
            return lastHurtBy;
        }
        // On a tie, or when neither comparison favours being hurt, the last entity hurt wins.
        // Either result can be null.
        return lastHurt;
    }

    /**
     * Removes a member from the squad
     * @param sculkSmartEntity The member to remove
     */
    public static void removeFromSquad(SquadHandler squad, ISculkSmartEntity sculkSmartEntity) {
        squad.squadMembers.remove(sculkSmartEntity);

        // After leaving the given squad, the entity's own squad is rebuilt with createSquad().
        sculkSmartEntity.getSquad().createSquad();
    }

    public static boolean inPlayerSquad(ISculkSmartEntity squadEntity) {
        // False when the entity has no squad or the squad has no leader.
        return squadEntity.getSquad() != null && squadEntity.getSquad().squadLeader.map(m -> m instanceof Player).orElse(false);
    }

    public void addMember(ISculkSmartEntity m) {
        // The old squad is disbanded only when there is room, so at 15 members m keeps its squad.
        if (this.squadMembers.size() < MEMBER_LIMIT) {
            m.getSquad().disbandSquad();
            this.forceAcceptMemberIntoSquad(m);
        }
    }
}
