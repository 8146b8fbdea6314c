// Stand-in for Apoli's FieldConfiguration: a configuration of one named field.
package io.github.edwinmindcraft.apoli.api.configuration;

import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;

public record FieldConfiguration<T>(T value) implements IDynamicFeatureConfiguration {
    public static <T> Codec<FieldConfiguration<T>> codec(Codec<T> codec, String name) {
        return json -> new FieldConfiguration<>(codec.fieldOf(name).decoder().apply(json.getAsJsonObject()));
    }
}
