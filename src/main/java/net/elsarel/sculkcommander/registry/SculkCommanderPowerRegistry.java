/*
 * Registers three Apoli power factories under the sculkcommander namespace, each built by
 * DummyPower::new. A RegistryObject holds each one and stays unresolved until the registry event
 * fills it.
 */
package net.elsarel.sculkcommander.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.apoli.common.power.DummyPower;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SculkCommanderPowerRegistry {

    public static final DeferredRegister<PowerFactory<?>> REGISTRY = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, "sculkcommander");

    /**
     * All use DummyPower::new, so their ids are the only difference between them.
     */
    public static final RegistryObject<DummyPower> SCULK_ENTITY = REGISTRY.register("sculk_entity", DummyPower::new);

    public static final RegistryObject<DummyPower> ATTACKED_BY_IRON_GOLEM = REGISTRY.register("attacked_by_iron_golem", DummyPower::new);

    public static final RegistryObject<DummyPower> EXPLICIT_DENY_TARGET = REGISTRY.register("explicit_deny_target", DummyPower::new);

}
