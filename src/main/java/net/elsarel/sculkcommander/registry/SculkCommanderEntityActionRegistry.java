/*
 * Registers five Apoli entity actions under sculkcommander: pruning the acting entity's squad,
 * setting a capability flag, placing sculk mass through SculkBurrowedEffect, DAMAGE_TO_MIN, and
 * reporting a death to the saved data. The suppliers only build the actions when REGISTRY fires
 * its registration, so nothing here runs at class load beyond creating the deferred entries.
 */
package net.elsarel.sculkcommander.registry;

import com.github.sculkhorde.common.effect.SculkBurrowedEffect;
import com.github.sculkhorde.core.ModSavedData;
import com.github.sculkhorde.systems.squad_system.SquadSystem;

import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.apoli.common.action.entity.SimpleEntityAction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.elsarel.sculkcommander.actions.entity.DamageToMinAction;
import net.elsarel.sculkcommander.misc.TargetDataCapability;

public class SculkCommanderEntityActionRegistry {

    public static final DeferredRegister<EntityAction<?>> REGISTRY = DeferredRegister.create(ApoliRegistries.ENTITY_ACTION_KEY, "sculkcommander");

    /**
     * Acts only on living entities that belong to a squad. Members are judged against the acting
     * entity's position, so whichever member runs this action sets the reference point.
     */
    public static final RegistryObject<SimpleEntityAction> HANDLE_SQUAD = REGISTRY.register("handle_squad", () ->
            SimpleEntityAction.ofLiving(entity ->
                    SquadSystem.getSquadOfLivingEntity(entity).ifPresent(squad -> {
                        //Disconnect Mob from squad if too far away
                        Vec3 pos = entity.m_20182_();
                        for (int i = 0; i < squad.squadMembers.size(); i++) {
                            LivingEntity member = squad.squadMembers.get(i);
                            // Each member whose m_82509_ check against pos with 100 fails is
                            // removed by its m_20148_ id.
                            if (!member.m_20182_().m_82509_(pos, 100)) {
                                squad.removeMember(member.m_20148_());
                                // Stepping i back keeps the member that shifts into slot i from
                                // being skipped, provided removeMember shrinks squadMembers.
                                i--;
                            }
                        }

                    })));


    public static final RegistryObject<SimpleEntityAction> ALLOW_TARGET = REGISTRY.register("allow_target", () ->
        new SimpleEntityAction(entity -> {
            // An entity without TargetDataCapability resolves to an empty Optional, so nothing
            // happens for it.
            entity.getCapability(TargetDataCapability.TARGET_DATA).resolve().ifPresent(cap -> cap.setTargetedByCommander(true));
        }));

    public static final RegistryObject<SimpleEntityAction> PLACE_SCULK_MASS = REGISTRY.register("place_sculk_mass", () ->
            SimpleEntityAction.ofLiving(SculkBurrowedEffect::placeSculkMass));

    public static final RegistryObject<DamageToMinAction> DAMAGE_TO_MIN = REGISTRY.register("damage_to_min", DamageToMinAction::new);

    public static final RegistryObject<SimpleEntityAction> REPORT_DEATH = REGISTRY.register("report_death", () ->
            new SimpleEntityAction(entity -> {
                // The ServerLevel cast below is only reached when m_5776_ returns false.
                if(!entity.m_9236_().m_5776_()) {
                    // The entity's position is turned into a BlockPos with m_274446_ before it is
                    // reported.
                    ModSavedData.getSaveData().reportDeath((ServerLevel) entity.m_9236_(), BlockPos.m_274446_(entity.m_20182_()));
                }
            }));
}
