/*
 * Capability attached to entities that holds one flag, whether the entity is targeted by a
 * commander. It is exposed under TARGET_DATA and saved as NBT. getCapability hands out this
 * instance only for TARGET_DATA. serializeNBT and deserializeNBT round-trip the flag under the key
 * "TargetedByCommander". The setter changes only in-memory state until the next save.
 */
package net.elsarel.sculkcommander.misc;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AutoRegisterCapability
public class TargetDataCapability implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<TargetDataCapability> TARGET_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Created once and always resolving to this instance, so every lookup on the same entity
     * shares one flag.
     */
    private final LazyOptional<TargetDataCapability> optional = LazyOptional.of(() -> this);
    private boolean targetedByCommander;

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // orEmpty returns the stored optional when cap is TARGET_DATA and an empty one for any
        // other capability; side is ignored.
        return TARGET_DATA.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128379_("TargetedByCommander", this.targetedByCommander);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Reads back the same key that serializeNBT writes, so a renamed key on either side would
        // drop the saved flag.
        this.targetedByCommander = nbt.m_128471_("TargetedByCommander");
    }

    public boolean isTargetedByCommander() {
        return targetedByCommander;
    }
    public void setTargetedByCommander(boolean b) {
        this.targetedByCommander = b;
    }

}
