/*
 * Answers whether a living entity belongs to a squad whose leader is a player.
 */
package net.elsarel.sculkcommander.util;

import com.github.sculkhorde.systems.squad_system.SquadSystem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SquadUtil {

    public static boolean inPlayerSquad(LivingEntity entity) {
        // Both lookups fall back to false, so an entity with no squad, or in a squad with no
        // leader, is never reported as in a player squad.
        return SquadSystem.getSquadOfLivingEntity(entity).map(squad -> squad.getLeader().map(leader -> leader instanceof Player).orElse(false)).orElse(false);
    }


}
