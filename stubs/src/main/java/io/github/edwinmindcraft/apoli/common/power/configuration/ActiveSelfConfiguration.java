// Stand-in for Apoli's ActiveSelfConfiguration: the cooldown of an active_self power.
package io.github.edwinmindcraft.apoli.common.power.configuration;

import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

public record ActiveSelfConfiguration(int cooldown) implements IDynamicFeatureConfiguration {
    public static final Codec<ActiveSelfConfiguration> CODEC = json -> new ActiveSelfConfiguration(json.getAsJsonObject().get("cooldown").getAsInt());
}
