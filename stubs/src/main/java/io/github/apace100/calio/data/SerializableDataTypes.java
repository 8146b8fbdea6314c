// Stand-in for Calio's SerializableDataTypes.
package io.github.apace100.calio.data;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class SerializableDataTypes {
    public static final Codec<ResourceKey<DamageType>> DAMAGE_TYPE = json -> ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(json.getAsString()));
}
