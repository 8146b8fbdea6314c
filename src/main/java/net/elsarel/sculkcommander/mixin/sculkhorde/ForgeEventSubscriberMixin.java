package net.elsarel.sculkcommander.mixin.sculkhorde;

import com.github.sculkhorde.core.ModSavedData;
import com.github.sculkhorde.util.ForgeEventSubscriber;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = ForgeEventSubscriber.class)
public abstract class ForgeEventSubscriberMixin {
    /**
     * The killer is remembered as hostile only when it is not a player.
     */
    @Redirect(method = "onLivingEntityDeathEvent", at = @At(value = "INVOKE", target = "Lcom/github/sculkhorde/core/ModSavedData;addHostileToMemory(Lnet/minecraft/world/entity/LivingEntity;)V"), remap = false)
    private static void dontCountSculkCommanderKillersAsHostile(ModSavedData instance, LivingEntity entity) {
        if (!(entity instanceof Player)) instance.addHostileToMemory(entity);
    }

    /**
     * Same rule for damage: when the attacker is a player, the hostile-memory call is
     * skipped entirely.
     */
    @Redirect(method = "OnLivingDamageEvent", at = @At(value = "INVOKE", target = "Lcom/github/sculkhorde/core/ModSavedData;addHostileToMemory(Lnet/minecraft/world/entity/LivingEntity;)V"), remap = false)
    private static void dontCountSculkCommanderAttackersAsHostile(ModSavedData instance, LivingEntity entity) {
        if (!(entity instanceof Player)) instance.addHostileToMemory(entity);
    }
}
