/*
 * Entity action that deals configured damage but caps it on living targets so the result does not
 * drop below a floor. The constructor hands the record codec to the base action so data-driven
 * entries decode into a Configuration. execute builds the damage source from the optional source
 * description and damage type, then applies either the full or the clamped amount.
 */
package net.elsarel.sculkcommander.actions.entity;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.data.DamageSourceDescription;
import io.github.apace100.apoli.util.MiscUtil;
import io.github.apace100.calio.data.SerializableDataTypes;
import io.github.edwinmindcraft.apoli.api.IDynamicFeatureConfiguration;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import io.github.edwinmindcraft.calio.api.network.CalioCodecHelper;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageToMinAction extends EntityAction<DamageToMinAction.Configuration> {
    public DamageToMinAction() {
        super(Configuration.CODEC);
    }

    @Override
    public void execute(Configuration configuration, Entity entity) {
        DamageSource source = MiscUtil.createDamageSource(entity.m_269291_(), configuration.source(), configuration.damageType());
        // Living targets only take enough damage to bring their health down to the minimum
        entity.m_6469_(source, entity instanceof LivingEntity lentity && lentity.m_21223_() - configuration.amount() < configuration.minimum() ? lentity.m_21223_() - configuration.minimum() : configuration.amount());
    }

    /**
     * damage_type and source may be absent in the data and decode to empty Optionals, while amount
     * and minimum are required floats.
     */
    public static record Configuration(Optional<ResourceKey<DamageType>> damageType, Optional<DamageSourceDescription> source, float amount, float minimum) implements IDynamicFeatureConfiguration {
        public static final Codec<Configuration> CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(CalioCodecHelper.optionalField(SerializableDataTypes.DAMAGE_TYPE, "damage_type").forGetter(Configuration::damageType), CalioCodecHelper.optionalField(ApoliDataTypes.DAMAGE_SOURCE_DESCRIPTION, "source").forGetter(Configuration::source), CalioCodecHelper.FLOAT.fieldOf("amount").forGetter(Configuration::amount), CalioCodecHelper.FLOAT.fieldOf("minimum").forGetter(Configuration::minimum)).apply(instance, Configuration::new);
        });
    }
}
