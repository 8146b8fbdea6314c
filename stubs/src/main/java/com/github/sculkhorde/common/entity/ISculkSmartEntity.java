// Stand-in for Sculk Horde's ISculkSmartEntity: a mob of the horde.
package com.github.sculkhorde.common.entity;

import com.github.sculkhorde.common.entity.components.TargetParameters;

public interface ISculkSmartEntity {
    boolean isParticipatingInRaid();

    void setParticipatingInRaid(boolean participating);

    TargetParameters getTargetParameters();

    boolean isIdle();
}
