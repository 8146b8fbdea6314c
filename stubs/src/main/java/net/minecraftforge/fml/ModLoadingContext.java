// Stand-in for Forge's ModLoadingContext: the mod being constructed, its event bus and configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    /**
     * A static field, where Forge keeps the current context per thread.
     */
    private static ModLoadingContext current;
    public final String modId;
    public final FMLJavaModLoadingContext javaContext = new FMLJavaModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext(String modId) {
        this.modId = modId;
    }

    public static ModLoadingContext get() { return current; }

    public static void set(ModLoadingContext context) { current = context; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
