/*
 * Gives squad-handler code access to the squad's own entity and current target.
 */
package net.elsarel.sculkcommander.misc;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;

import net.minecraft.world.entity.LivingEntity;

public interface SCSquadHandler
{
    LivingEntity getOwnTarget();
    ISculkSmartEntity getEntity();
}
