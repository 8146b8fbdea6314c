/*
 * Mod-bus handlers. commonSetup wraps Sculk Horde's sculk-entity predicate so that entities
 * holding the SCULK_ENTITY power also count as sculk. The creative tab handler adds the squad
 * debug wand to the Sculk Horde tab. The config handler stores each mod's common and server config
 * data by mod id, and ConfigCondition reads those maps.
 */
package net.elsarel.sculkcommander.misc;

import com.github.sculkhorde.core.ModCreativeModeTab;
import com.github.sculkhorde.util.EntityAlgorithms;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.elsarel.sculkcommander.SculkCommander;
import net.elsarel.sculkcommander.registry.SculkCommanderItemRegistry;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

@Mod.EventBusSubscriber(modid = "sculkcommander", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SculkCommanderModEventSubscriber {

    /**
     * Holds the predicate that was in place before commonSetup replaced it, and stays null until
     * commonSetup runs.
     */
    public static Predicate<LivingEntity> isNonPlayerSculkLivingEntity;

    public static void commonSetup(FMLCommonSetupEvent event) {
        // The old predicate must be saved before it is replaced. If the order were reversed, the
        // new lambda would read itself through this field and recurse without end.
        isNonPlayerSculkLivingEntity = EntityAlgorithms.isSculkLivingEntity;
        // The original test runs first, so the power lookup happens only for entities it rejects.
        EntityAlgorithms.isSculkLivingEntity = (e) -> isNonPlayerSculkLivingEntity.test(e) || IPowerContainer.hasPower(e, SculkCommanderPowerRegistry.SCULK_ENTITY.get());
    }

    @SubscribeEvent
    public static void addTabItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTab() == ModCreativeModeTab.SCULK_HORDE_TAB.get()) {
            event.m_246326_(SculkCommanderItemRegistry.SQUAD_DEBUG_WAND::get);
        }
    }

    @SubscribeEvent
    public static void configsLoaded(ModConfigEvent.Loading event) {
        // Only COMMON and SERVER configs are stored, and other config types are ignored. A later
        // Loading event for the same mod id replaces the earlier entry in its map.
        switch (event.getConfig().getType()) {
            case COMMON -> SculkCommander.COMMON_CONFIGS_BY_MODID.put(event.getConfig().getModId(), event.getConfig().getConfigData());
            case SERVER -> SculkCommander.SERVER_CONFIGS_BY_MODID.put(event.getConfig().getModId(), event.getConfig().getConfigData());
        }
    }

}
