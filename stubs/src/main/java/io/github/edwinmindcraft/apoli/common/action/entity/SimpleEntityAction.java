// Stand-in for Apoli's SimpleEntityAction: an action with no fields that runs a function on the entity.
package io.github.edwinmindcraft.apoli.common.action.entity;

import io.github.edwinmindcraft.apoli.api.configuration.NoConfiguration;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SimpleEntityAction extends EntityAction<NoConfiguration> {
    private final Consumer<Entity> action;

    public SimpleEntityAction(Consumer<Entity> action) {
        super(NoConfiguration.CODEC);
        this.action = action;
    }

    /** Runs only on living entities. */
    public static SimpleEntityAction ofLiving(Consumer<LivingEntity> action) {
        return new SimpleEntityAction(entity -> {
            if (entity instanceof LivingEntity living) action.accept(living);
        });
    }

    @Override
    public void execute(NoConfiguration configuration, Entity entity) { action.accept(entity); }
}
