// Stand-in for Apoli's EntityCondition: a condition type, configured from datapack JSON through its codec.
package io.github.edwinmindcraft.apoli.api.power.factory;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.ConditionData;
import net.minecraft.world.entity.Entity;

public abstract class EntityCondition<C extends IDynamicFeatureConfiguration> {
    private final Codec<C> codec;

    protected EntityCondition(Codec<C> codec) {
        this.codec = codec;
    }

    public abstract boolean check(C configuration, ConditionData data, Entity entity);

    /** Checks the condition as configured by the JSON object of a datapack. */
    public boolean check(JsonElement json, Entity entity) { return check(codec.decode(json), new ConditionData(false), entity); }
}
