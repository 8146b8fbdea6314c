// Stand-in for Apoli's ApoliPowers: the power types it registers.
package io.github.edwinmindcraft.apoli.common.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.apoli.common.power.ActiveSelfPower;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ApoliPowers {
    public static final DeferredRegister<PowerFactory<?>> REGISTRY = DeferredRegister.create(ApoliRegistries.POWER_FACTORY_KEY, "apoli");
    /**
     * Only active_self is registered in this stub, unlike Apoli, which registers many power types.
     */
    public static final RegistryObject<ActiveSelfPower> ACTIVE_SELF = REGISTRY.register("active_self", ActiveSelfPower::new);
}
