// Stand-in for Sculk Horde's ModCreativeModeTab.
package com.github.sculkhorde.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTab {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "sculkhorde");
    /**
     * Bare tab, where Minecraft makes tabs through CreativeModeTab.builder.
     */
    public static final RegistryObject<CreativeModeTab> SCULK_HORDE_TAB = TABS.register("sculkhorde_tab", CreativeModeTab::new);
}
