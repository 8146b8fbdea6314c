// Stand-in for Apoli's ConfiguredPower: a power type with its configuration; its per-entity value is its cooldown.
package io.github.edwinmindcraft.apoli.api.power.configuration;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import net.minecraft.world.entity.Entity;

public class ConfiguredPower<C extends IDynamicFeatureConfiguration, F extends PowerFactory<C>> {
    private final F factory;
    private final C configuration;

    public ConfiguredPower(F factory, C configuration) {
        this.factory = factory;
        this.configuration = configuration;
    }

    public F getFactory() { return factory; }

    public C getConfiguration() { return configuration; }

    public void assign(Entity entity, int value) { IPowerContainer.get(entity).values().put(this, value); }

    /**
     * Any power in this stub stores a plain number per entity, 0 until assigned, unlike Apoli,
     * which asks the power's factory for its value.
     */
    public int getValue(Entity entity) { return IPowerContainer.get(entity).values().getOrDefault(this, 0); }
}
