// Stand-in for Apoli's IPowerContainer: the powers an entity holds and their values.
package io.github.edwinmindcraft.apoli.api.component;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public record IPowerContainer(Map<ResourceLocation, ConfiguredPower<?, ?>> powers, Map<ConfiguredPower<?, ?>, Integer> values) {
    private static final Map<Entity, IPowerContainer> CONTAINERS = new WeakHashMap<>();

    public static synchronized IPowerContainer get(Entity entity) {
        return CONTAINERS.computeIfAbsent(entity, e -> new IPowerContainer(new HashMap<>(), new HashMap<>()));
    }

    /** Grants a datapack power under its id, as Origins does. */
    public void addPower(ResourceLocation id, ConfiguredPower<?, ?> power) { powers.put(id, power); }

    public static boolean hasPower(Entity entity, PowerFactory<?> factory) {
        return entity != null && get(entity).powers.values().stream().anyMatch(p -> p.getFactory() == factory);
    }

    @SuppressWarnings("unchecked")
    public static <C extends IDynamicFeatureConfiguration, F extends PowerFactory<C>> List<Holder<ConfiguredPower<C, F>>> getPowers(Entity entity, F factory) {
        List<Holder<ConfiguredPower<C, F>>> found = new ArrayList<>();
        for (ConfiguredPower<?, ?> power : get(entity).powers.values()) {
            // Every granted power of the factory matches here, active or not, unlike Apoli, whose
            // lookup by default returns only active powers.
            if (power.getFactory() == factory) found.add(Holder.m_205709_((ConfiguredPower<C, F>) power));
        }
        return found;
    }
}
