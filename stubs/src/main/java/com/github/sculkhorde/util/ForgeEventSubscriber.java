// Stand-in for Sculk Horde's ForgeEventSubscriber: remembers who hurts or kills a sculk entity as hostile.
package com.github.sculkhorde.util;

import com.github.sculkhorde.core.ModSavedData;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sculkhorde")
public class ForgeEventSubscriber {
    @SubscribeEvent
    public static void onLivingEntityDeathEvent(LivingDeathEvent event) {
        if (EntityAlgorithms.isSculkLivingEntity.test(event.getEntity()) && event.getSource().getEntity() instanceof LivingEntity killer) {
            ModSavedData.getSaveData().addHostileToMemory(killer);
        }
    }

    @SubscribeEvent
    public static void OnLivingDamageEvent(LivingDamageEvent event) {
        if (EntityAlgorithms.isSculkLivingEntity.test(event.getEntity()) && event.getSource().getEntity() instanceof LivingEntity attacker) {
            ModSavedData.getSaveData().addHostileToMemory(attacker);
        }
    }
}
