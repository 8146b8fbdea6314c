// Stand-in for Apoli's BiEntityCondition: a condition on an actor and a target, configured from datapack JSON.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import net.minecraft.world.entity.Entity;

public abstract class BiEntityCondition<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected BiEntityCondition(Codec<C> codec) {
        this.codec = codec;
    }

    public abstract boolean check(C configuration, Entity actor, Entity target);

    public boolean check(JsonElement json, Entity actor, Entity target) { return check(codec.decode(json), actor, target); }
}
