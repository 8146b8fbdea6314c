/*
 * Registers two Apoli entity conditions, MOD_LOADED and CONFIG, whose logic lives in
 * ModLoadedCondition and ConfigCondition. Like the other registries, these entries exist only once
 * REGISTRY is attached to a mod event bus.
 */
package net.elsarel.sculkcommander.registry;

import io.github.edwinmindcraft.apoli.api.configuration.FieldConfiguration;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.elsarel.sculkcommander.conditions.entity.ConfigCondition;
import net.elsarel.sculkcommander.conditions.entity.ModLoadedCondition;

public class SculkCommanderEntityConditionRegistry {

    public static final DeferredRegister<EntityCondition<?>> REGISTRY = DeferredRegister.create(ApoliRegistries.ENTITY_CONDITION_KEY, "sculkcommander");

    /**
     * Typed with FieldConfiguration<String>, so the condition takes a single string field; CONFIG
     * keeps a wildcard type instead.
     */
    public static final RegistryObject<EntityCondition<FieldConfiguration<String>>> MOD_LOADED = REGISTRY.register("mod_loaded", ModLoadedCondition::new);

    public static final RegistryObject<EntityCondition<?>> CONFIG = REGISTRY.register("config", ConfigCondition::new);
}
