// Stand-in for Calio's CalioCodecHelper.
package io.github.edwinmindcraft.calio.api.network;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Optional;

public class CalioCodecHelper {
    public static final Codec<Float> FLOAT = JsonElement::getAsFloat;

    /** Empty when the field is left out. */
    public static <A> MapCodec<Optional<A>> optionalField(Codec<A> codec, String name) {
        return new MapCodec<>(object -> object.has(name) ? Optional.of(codec.decode(object.get(name))) : Optional.empty());
    }
}
