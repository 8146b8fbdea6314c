// Stand-in for DataFixerUpper's Codec: decodes a value from datapack JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;

    A decode(JsonElement json);

    /** Reads the value from a required field of a JSON object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(object -> {
            if (!object.has(name)) throw new IllegalArgumentException("No key " + name + " in " + object);
            return decode(object.get(name));
        });
    }
}
