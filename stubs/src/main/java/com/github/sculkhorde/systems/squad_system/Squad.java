// Stand-in for Sculk Horde's Squad: a leader, its members, and the squad's target.
package com.github.sculkhorde.systems.squad_system;

import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class Squad {
    public final UUID id = UUID.randomUUID();
    private final LivingEntity leader;
    public final ArrayList<LivingEntity> squadMembers = new ArrayList<>();

    public Squad(LivingEntity leader) {
        this.leader = leader;
    }

    public Optional<LivingEntity> getLeader() { return Optional.ofNullable(leader); }

    /** The leader's own target. */
    public LivingEntity getSquadTarget() {
        return leader instanceof Mob mob ? mob.m_5448_() : null;
    }

    /** Joins the entity, taking it out of any squad it was in. */
    public void attemptAddMember(LivingEntity entity) {
        SquadSystem.getSquadOfLivingEntity(entity).ifPresent(old -> old.removeMember(entity.m_20148_()));
        squadMembers.add(entity);
    }

    public void removeMember(UUID uuid) { squadMembers.removeIf(m -> m.m_20148_().equals(uuid)); }
}
