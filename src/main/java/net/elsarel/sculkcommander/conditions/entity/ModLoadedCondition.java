/*
 * Entity condition that is true when the mod whose id is given in the single string field "mod_id"
 * is loaded.
 */
package net.elsarel.sculkcommander.conditions.entity;

import com.mojang.serialization.Codec;

import io.github.edwinmindcraft.apoli.api.configuration.FieldConfiguration;
import io.github.edwinmindcraft.apoli.api.power.ConditionData;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModList;

public class ModLoadedCondition extends EntityCondition<FieldConfiguration<String>> {
    public ModLoadedCondition() {
        super(FieldConfiguration.codec(Codec.STRING, "mod_id"));
    }
    @Override
    public boolean check(FieldConfiguration<String> configuration, ConditionData data, Entity entity) {
        // Only the Forge mod list is queried, so the result never depends on the entity or the
        // condition data.
        return ModList.get().isLoaded(configuration.value());
    }
}
