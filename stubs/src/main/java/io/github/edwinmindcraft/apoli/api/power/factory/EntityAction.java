// Stand-in for Apoli's EntityAction: an action type, configured from datapack JSON through its codec.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import net.minecraft.world.entity.Entity;

public abstract class EntityAction<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected EntityAction(Codec<C> codec) {
        this.codec = codec;
    }

    public abstract void execute(C configuration, Entity entity);

    /** Runs the action as configured by the JSON object of a datapack. */
    public void execute(JsonElement json, Entity entity) { execute(codec.decode(json), entity); }
}
