// Stand-in for Sculk Horde's SquadSystem: every squad, found by id or by leader or member.
package com.github.sculkhorde.systems.squad_system;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;

public class SquadSystem {
    private static final Map<UUID, Squad> SQUADS = new LinkedHashMap<>();

    public static UUID createSquad(LivingEntity leader) {
        Squad squad = new Squad(leader);
        SQUADS.put(squad.id, squad);
        return squad.id;
    }

    public static Optional<Squad> getSquad(UUID id) { return Optional.ofNullable(SQUADS.get(id)); }

    /** The newest squad the entity leads or belongs to. */
    public static Optional<Squad> getSquadOfLivingEntity(LivingEntity entity) {
        Squad found = null;
        for (Squad squad : SQUADS.values()) {
            if (squad.getLeader().orElse(null) == entity || squad.squadMembers.contains(entity)) found = squad;
        }
        return Optional.ofNullable(found);
    }
}
