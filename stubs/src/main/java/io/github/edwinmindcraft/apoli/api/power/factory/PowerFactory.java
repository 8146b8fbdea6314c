// Stand-in for Apoli's PowerFactory: a power type, configured from datapack JSON into a ConfiguredPower.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.configuration.ConfiguredPower;

public abstract class PowerFactory<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected PowerFactory(Codec<C> codec) {
        this.codec = codec;
    }

    public ConfiguredPower<C, PowerFactory<C>> configure(JsonElement json) { return new ConfiguredPower<>(this, codec.decode(json)); }
}
