/*
 * Gives every player the ISculkSmartEntity methods with fixed answers, so code that treats
 * entities as that interface can be handed a player. A player never reports raid participation or
 * idleness, ignores raid updates, and exposes no target parameters.
 */
package net.elsarel.sculkcommander.mixin;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.common.entity.components.TargetParameters;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds the methods of ISculkSmartEntity to {@link Player}, and just returns empty values.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements ISculkSmartEntity {
    @Override
    public boolean isParticipatingInRaid() {
        return false;
    }

    @Override
    public void setParticipatingInRaid(boolean bool) {
    }

    @Override
    public TargetParameters getTargetParameters() {
        // A player carries no TargetParameters, so any caller that reads them from a player gets
        // null and has to check for it.
        return null;
    }

    @Override
    public boolean isIdle() {
        return false;
    }
}
