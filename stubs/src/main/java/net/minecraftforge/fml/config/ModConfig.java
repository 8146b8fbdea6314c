// Stand-in for Forge's ModConfig: one registered config of a mod, with its loaded data.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() { return type; }

    public String getModId() { return modId; }

    public ForgeConfigSpec getSpec() { return spec; }

    public String getFileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }

    public CommentedConfig getConfigData() { return spec.getConfig(); }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
