// Stand-in for Sculk Horde's EntityAlgorithms: what counts as sculk and who is never a target.
package com.github.sculkhorde.util;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class EntityAlgorithms {
    /** The horde's own entity types. */
    public static Predicate<LivingEntity> isSculkLivingEntity = e -> e.m_6095_().id.getNamespace().equals("sculkhorde");

    /** One check per return; an ordinary entity reaches the last. */
    public static boolean isLivingEntityExplicitDenyTarget(LivingEntity entity) {
        if (entity == null) return true;
        if (!entity.m_6084_()) return true;
        if (isSculkLivingEntity.test(entity)) return true;
        if (entity instanceof Player player && player.m_7500_()) return true;
        String type = entity.m_6095_().toString();
        if (type.equals("entity.minecraft.armor_stand")) return true;
        if (type.equals("entity.minecraft.bat")) return true;
        if (type.equals("entity.minecraft.creeper")) return true;
        if (type.equals("entity.minecraft.ghast")) return true;
        if (type.equals("entity.minecraft.allay")) return true;
        if (type.equals("entity.minecraft.warden")) return true;
        if (type.equals("entity.minecraft.wither")) return true;
        if (type.equals("entity.minecraft.ender_dragon")) return true;
        return false;
    }
}
