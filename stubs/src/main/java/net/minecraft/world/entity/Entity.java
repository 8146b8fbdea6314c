// Stand-in for Minecraft's Entity: type, level, UUID, name, position, motion and Forge capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final Random random = new Random();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    protected boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    public EntityType<?> m_6095_() { return type; } // getType

    public Level m_9236_() { return level; } // level

    public UUID m_20148_() { return uuid; } // getUUID

    /**
     * Gives a literal of the type's fixed name, while Minecraft gives the custom name if one is
     * set, else the translated type description.
     */
    public Component m_7755_() { return Component.m_237113_(type.name); } // getName

    public Vec3 m_20182_() { return position; } // position

    public Vec3 position() { return m_20182_(); }

    public BlockPos blockPosition() { return BlockPos.m_274446_(position); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public Random getRandom() { return random; }

    /**
     * Only checks whether the block at the entity's position is water, while Minecraft uses fluid
     * contact updated each tick and also counts bubble columns.
     */
    public boolean isInWaterOrBubble() { return level.getBlockState(blockPosition()).block() == Blocks.WATER; }

    public boolean m_6084_() { return !removed; } // isAlive

    public DamageSources m_269291_() { return level.damageSources(); } // damageSources

    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** Writes the serializable capabilities under ForgeCaps, keyed by their ids. */
    public CompoundTag save(CompoundTag tag) {
        // Nothing but ForgeCaps is written, while Minecraft's entity saving also writes position,
        // motion, UUID and other fields.
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((id, cap) -> {
            if (cap instanceof ICapabilitySerializable<?> s && s.serializeNBT() instanceof CompoundTag c) caps.put(id.toString(), c);
        });
        tag.put("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        CompoundTag caps = tag.getCompound("ForgeCaps");
        capabilities.forEach((id, cap) -> {
            if (cap instanceof ICapabilitySerializable<?> s && caps.contains(id.toString())) ((ICapabilitySerializable<CompoundTag>) s).deserializeNBT(caps.getCompound(id.toString()));
        });
    }
}
