// Stand-in for Apoli's SimpleBiEntityCondition: a condition with no fields on an actor and a target.
package io.github.edwinmindcraft.apoli.common.condition.bientity;

import io.github.edwinmindcraft.apoli.api.configuration.NoConfiguration;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;
import java.util.function.BiPredicate;
import net.minecraft.world.entity.Entity;

public class SimpleBiEntityCondition extends BiEntityCondition<NoConfiguration> {
    private final BiPredicate<Entity, Entity> condition;

    public SimpleBiEntityCondition(BiPredicate<Entity, Entity> condition) {
        super(NoConfiguration.CODEC);
        this.condition = condition;
    }

    @Override
    public boolean check(NoConfiguration configuration, Entity actor, Entity target) { return condition.test(actor, target); }
}
