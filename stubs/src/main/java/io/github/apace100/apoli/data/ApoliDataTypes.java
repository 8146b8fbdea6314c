// Stand-in for Apoli's ApoliDataTypes.
package io.github.apace100.apoli.data;

import com.mojang.serialization.Codec;

public class ApoliDataTypes {
    /**
     * Only the name field is read in this stub.
     */
    public static final Codec<DamageSourceDescription> DAMAGE_SOURCE_DESCRIPTION = json -> new DamageSourceDescription(json.getAsJsonObject().get("name").getAsString());
}
