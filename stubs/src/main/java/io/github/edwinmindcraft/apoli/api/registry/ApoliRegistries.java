// Stand-in for Apoli's ApoliRegistries: the keys of its type registries.
package io.github.edwinmindcraft.apoli.api.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class ApoliRegistries {
    public static final ResourceKey<Registry<PowerFactory<?>>> POWER_FACTORY_KEY = ResourceKey.createRegistryKey("apoli:power_factory");
    public static final ResourceKey<Registry<EntityAction<?>>> ENTITY_ACTION_KEY = ResourceKey.createRegistryKey("apoli:entity_action");
    public static final ResourceKey<Registry<EntityCondition<?>>> ENTITY_CONDITION_KEY = ResourceKey.createRegistryKey("apoli:entity_condition");
    public static final ResourceKey<Registry<BiEntityCondition<?>>> BIENTITY_CONDITION_KEY = ResourceKey.createRegistryKey("apoli:bientity_condition");
}
