/*
 * Entry point of the mod: loading the class builds and registers a server config spec, and
 * construction hooks the mod into the game's event buses. The static block runs first, so
 * SERVER_CONFIG and SERVER_SPEC are set before any instance exists. The constructor then
 * subscribes the instance to the Forge bus, attaches six registries to the mod-loading event bus,
 * and adds a common-setup listener there. The two config maps are public, mutable and keyed by mod
 * id, and nothing here reads or fills them.
 */
package net.elsarel.sculkcommander;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.elsarel.sculkcommander.misc.SCServerConfig;
import net.elsarel.sculkcommander.misc.SculkCommanderModEventSubscriber;
import net.elsarel.sculkcommander.registry.SculkCommanderBiEntityConditionRegistry;
import net.elsarel.sculkcommander.registry.SculkCommanderEntityActionRegistry;
import net.elsarel.sculkcommander.registry.SculkCommanderEntityConditionRegistry;
import net.elsarel.sculkcommander.registry.SculkCommanderGameEventRegistry;
import net.elsarel.sculkcommander.registry.SculkCommanderItemRegistry;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file

@Mod(SculkCommander.MODID)
public class SculkCommander {
    public static final Logger LOGGER = LogManager.getLogger(SculkCommander.class);
    public static final String MODID = "sculkcommander";
    public static Map<String, CommentedConfig> COMMON_CONFIGS_BY_MODID = new HashMap<>();
    public static Map<String, CommentedConfig> SERVER_CONFIGS_BY_MODID = new HashMap<>();
    public static final SCServerConfig SERVER_CONFIG;
    public static final ForgeConfigSpec SERVER_SPEC;
    static {
        // configure passes the builder to SCServerConfig's constructor, which defines the entries,
        // then returns that config object on the left and the finished spec on the right.
        final Pair<SCServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(SCServerConfig::new);
        // Sets up and registers the server config
        SERVER_CONFIG = specPair.getLeft();
        SERVER_SPEC = specPair.getRight();
        // Registering inside the static initializer ties the server config to this mod's loading
        // context as soon as the class loads, ahead of the constructor.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
    }

    public SculkCommander() {
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each registry is attached to the mod-specific bus rather than the Forge bus, so its
        // entries are created during mod loading.
        SculkCommanderPowerRegistry.REGISTRY.register(bus);
        SculkCommanderBiEntityConditionRegistry.REGISTRY.register(bus);
        SculkCommanderEntityActionRegistry.REGISTRY.register(bus);
        SculkCommanderGameEventRegistry.REGISTRY.register(bus);
        SculkCommanderItemRegistry.REGISTRY.register(bus);
        SculkCommanderEntityConditionRegistry.REGISTRY.register(bus);

       FMLJavaModLoadingContext.get().getModEventBus().addListener(SculkCommanderModEventSubscriber::commonSetup);
    }
}
