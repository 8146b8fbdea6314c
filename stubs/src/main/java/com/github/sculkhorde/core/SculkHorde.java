// Stand-in for the Sculk Horde mod: its entity factory and creative tab.
package com.github.sculkhorde.core;

import com.github.sculkhorde.systems.gravemind_system.entity_factory.EntityFactory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("sculkhorde")
public class SculkHorde {
    public static final EntityFactory entityFactory = new EntityFactory();

    public SculkHorde() {
        ModCreativeModeTab.TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
