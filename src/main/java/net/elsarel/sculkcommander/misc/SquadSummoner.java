/*
 * Single-method interface for objects that can be asked to request reinforcements for a given
 * commander entity.
 */
package net.elsarel.sculkcommander.misc;

import net.minecraft.world.entity.LivingEntity;

public interface SquadSummoner {
    void sculkcommander$requestReinforcementsForCommander(LivingEntity entity);
}
