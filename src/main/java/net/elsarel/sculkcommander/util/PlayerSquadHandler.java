package net.elsarel.sculkcommander.util;

import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.util.SquadHandler;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Capability that attaches a squad to a player; it is saved as a list of member UUIDs.
 */
@AutoRegisterCapability
public class PlayerSquadHandler extends SquadHandler
    implements ICapabilitySerializable<CompoundTag> {
    public static Capability<PlayerSquadHandler> PLAYER_SQUAD = CapabilityManager.get(new CapabilityToken<>() {});
    private final LazyOptional<PlayerSquadHandler> optional = LazyOptional.of(() -> this);

    public PlayerSquadHandler(ISculkSmartEntity playerEntity) {
        super(playerEntity);
        // Checked only when assertions are enabled.
        assert playerEntity instanceof Player;
        this.createSquad();
    }

    /**
     * Gets the target it should prioritize.
     * Whichever was involved more recently.
     *
     * @return The prioritized target
     */
    public LivingEntity getOwnTarget() {
        Player player = (Player) ((SquadHandlerMixinInterface) this).getEntity();

        LivingEntity lastHurtPerson = player.getLastHurtMob();
        LivingEntity lastHurtByPerson = player.getLastHurtByMob();

        if (lastHurtPerson == null) {
            return lastHurtByPerson;
        } else if (lastHurtByPerson == null) {
            return lastHurtPerson;
        } else {
            // If the player hurt a mob at tick 100 and was hurt by one at tick 120, the attacker
            // is returned. Equal timestamps favour the mob the player hurt.
            return (player.getLastHurtMobTimestamp() < player.getLastHurtByMobTimestamp()) ? lastHurtByPerson : lastHurtPerson;
        }
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return PLAYER_SQUAD.orEmpty(cap, this.optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        ListTag members = new ListTag();
        // We must temporarily convert squadMembers to something serializeable instead of serializing entities
        List<Tag> serializeableMembers = squadMembers.stream()
                .map(sculkSmartEntity -> NbtUtils.createUUID(((Entity) sculkSmartEntity).getUUID()))
                .toList();
        // Add all those UUIDs to the members list tag
        for (Tag serializeableMember : serializeableMembers) {
            members.addTag(members.size(), serializeableMember);
        }
        nbt.put("members", members);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Only valid server-side; the cast fails on a client level.
        ServerLevel level = (ServerLevel) ((Entity) ((SquadHandlerMixinInterface) this).getEntity()).level();

        // Convert from UUIDs to their real Entity objects, forcing them into the squad.
        ListTag members = (ListTag) nbt.get("members");
        // Members resolve only in the player's current level, and a UUID not loaded there is
        // skipped. This expects the "members" list that serializeNBT writes.
        members.forEach(uuidTag -> {
            Entity member = level.getEntity(NbtUtils.loadUUID(uuidTag));
            if (member != null) forceAcceptMemberIntoSquad((ISculkSmartEntity) member);
        });
    }

    public static void removeFromSquad(SquadHandler squad, ISculkSmartEntity unit) {
        // The unit leaves the given squad's member list before its own handler starts a new squad.
        squad.squadMembers.remove(unit);
        unit.getSquad().createSquad();
    }
}
