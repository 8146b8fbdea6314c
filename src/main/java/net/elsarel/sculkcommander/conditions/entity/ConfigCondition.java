/*
 * Entity condition that is true when a mod's loaded config holds true at a given path. Both the
 * mod id and the path come from the condition's data. check looks in the shared common config map
 * first and then in the server config map. The tested entity and the condition data take no part
 * in the result. Configuration is decoded from the fields "mod_id" and "path".
 */
package net.elsarel.sculkcommander.conditions.entity;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.ConditionData;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.elsarel.sculkcommander.SculkCommander;

public class ConfigCondition extends EntityCondition<ConfigCondition.Configuration> {
    public ConfigCondition() {
        super(Configuration.CODEC);
    }
    public boolean check(Configuration configuration, ConditionData data, Entity entity) {
        // Short-circuit OR: the server map is read only when the common map yields false, so true
        // in either map is enough.
        return checkForMap(configuration, SculkCommander.COMMON_CONFIGS_BY_MODID) || checkForMap(configuration, SculkCommander.SERVER_CONFIGS_BY_MODID);
    }

    /**
     * Returns false when the mod id has no entry, when the path is absent or when the stored value
     * is not a Boolean; a path that points at a number option gives false rather than an error.
     */
    private boolean checkForMap(Configuration configuration, Map<String, CommentedConfig> configMap) {
        CommentedConfig config = configMap.get(configuration.modid());
        if (config != null){
            Object value = config.get(configuration.path());
            if (value instanceof Boolean) {
                return (boolean) value;
            }
        }
        return false;
    }

    public record Configuration(String modid, String path) implements IDynamicFeatureConfiguration {
        /**
         * The serialized field is named "mod_id" while the record component is modid, so data
         * files must use the underscored name.
         */
        public static final Codec<Configuration> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
                Codec.STRING.fieldOf("mod_id").forGetter(Configuration::modid),
                Codec.STRING.fieldOf("path").forGetter(Configuration::path)
        ).apply(instance, Configuration::new));
    }
}
