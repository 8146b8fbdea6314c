// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest entity of a class that passes a test.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.selector = selector;
    }

    /** Sets the mob's target to the nearest match within 16 blocks, if any. */
    @Override
    public boolean canUse() {
        f_26135_.m_9236_().getEntities().stream()
                .filter(e -> targetType.isInstance(e) && e != f_26135_ && e.m_6084_() && e.position().m_82509_(f_26135_.position(), 16))
                .map(targetType::cast).filter(selector)
                .min(Comparator.comparingDouble(e -> e.position().distanceToSqr(f_26135_.position())))
                .ifPresent(f_26135_::m_6710_);
        return f_26135_.m_5448_() != null;
    }
}
