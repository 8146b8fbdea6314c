// Stand-in for Apoli's ActiveSelfPower: a power used on a key press, then cooling down.
package io.github.edwinmindcraft.apoli.common.power;

import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.common.power.configuration.ActiveSelfConfiguration;

public class ActiveSelfPower extends PowerFactory<ActiveSelfConfiguration> {
    public ActiveSelfPower() {
        super(ActiveSelfConfiguration.CODEC);
    }
}
