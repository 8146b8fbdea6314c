// Stand-in for the Origins mod (with Apoli and Calio): registers Apoli's power types.
package io.github.edwinmindcraft.origins.common;

import io.github.edwinmindcraft.apoli.common.registry.ApoliPowers;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("origins")
public class Origins {
    public Origins() {
        ApoliPowers.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
