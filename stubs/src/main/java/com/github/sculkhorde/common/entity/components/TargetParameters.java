// Stand-in for Sculk Horde's TargetParameters: which entities a horde mob may target.
package com.github.sculkhorde.common.entity.components;

import com.github.sculkhorde.core.ModSavedData;
import com.github.sculkhorde.util.EntityAlgorithms;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import org.apache.logging.log4j.LogManager;

public class TargetParameters {
    private final Mob mob;

    public TargetParameters(Mob mob) {
        this.mob = mob;
    }

    /** The living entities within 32 blocks of the mob. */
    public List<LivingEntity> getAllTargets() {
        return mob.m_9236_().getEntities().stream().filter(e -> e instanceof LivingEntity && e != mob && e.position().m_82509_(mob.position(), 32))
                .map(e -> (LivingEntity) e).toList();
    }

    /** Not sculk, not denied, and of a remembered hostile type. */
    public boolean isEntityValidSculkHordeTarget(LivingEntity e) {
        if (EntityAlgorithms.isSculkLivingEntity.test(e) || EntityAlgorithms.isLivingEntityExplicitDenyTarget(e)) {
            return false;
        }
        return ModSavedData.getSaveData().getHostileEntries().containsKey(e.m_6095_().toString());
    }

    public void debugPrint(LivingEntity e, String message) {
        LogManager.getLogger(TargetParameters.class).debug("{} {}", e.m_7755_().getString(), message);
    }
}
