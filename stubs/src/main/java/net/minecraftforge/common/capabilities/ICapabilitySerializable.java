// Stand-in for Forge's ICapabilitySerializable: a capability saved as NBT.
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
