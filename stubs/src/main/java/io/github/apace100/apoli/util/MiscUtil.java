// Stand-in for Apoli's MiscUtil.
package io.github.apace100.apoli.util;

import io.github.apace100.apoli.data.DamageSourceDescription;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;

public class MiscUtil {
    /** Named by the description if given, else by the damage type, else generic. */
    public static DamageSource createDamageSource(DamageSources sources, Optional<DamageSourceDescription> description, Optional<ResourceKey<DamageType>> type) {
        return description.map(d -> new DamageSource(d.name(), null))
                .or(() -> type.map(t -> new DamageSource(t.location().getPath(), null)))
                .orElseGet(sources::generic);
    }
}
