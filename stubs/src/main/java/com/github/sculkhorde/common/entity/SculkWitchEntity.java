// Stand-in for Sculk Horde's SculkWitchEntity: a horde mob, idle while it has no target.
package com.github.sculkhorde.common.entity;

import com.github.sculkhorde.common.entity.components.TargetParameters;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class SculkWitchEntity extends PathfinderMob implements ISculkSmartEntity {
    public static final EntityType<SculkWitchEntity> TYPE = new EntityType<>("sculkhorde:sculk_witch", "Sculk Witch");
    private final TargetParameters targetParameters = new TargetParameters(this);
    private boolean participatingInRaid;

    public SculkWitchEntity(Level level) {
        super(TYPE, level);
    }

    @Override
    public boolean isParticipatingInRaid() { return participatingInRaid; }

    @Override
    public void setParticipatingInRaid(boolean participating) { participatingInRaid = participating; }

    @Override
    public TargetParameters getTargetParameters() { return targetParameters; }

    @Override
    public boolean isIdle() { return m_5448_() == null; }
}
