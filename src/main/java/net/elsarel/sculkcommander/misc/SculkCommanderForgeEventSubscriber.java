/*
 * Handlers on the Forge event bus, registered through the annotation. When capabilities are
 * attached to an entity, it gets a TargetDataCapability unless one already resolves. When an
 * entity joins a level, iron golems gain a goal for attacking players, limited by a predicate to
 * players holding the ATTACKED_BY_IRON_GOLEM power. Sculk witches gain a FocusSquadTarget goal.
 */
package net.elsarel.sculkcommander.misc;

import com.github.sculkhorde.common.entity.SculkWitchEntity;
import com.github.sculkhorde.common.entity.goal.FocusSquadTarget;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elsarel.sculkcommander.registry.SculkCommanderPowerRegistry;

@Mod.EventBusSubscriber(modid = "sculkcommander", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SculkCommanderForgeEventSubscriber {

    /**
     * Key under which the capability is attached to each entity.
     */
    private static final ResourceLocation ID_TARGET_DATA = new ResourceLocation("sculkcommander", "target_data");

    @SubscribeEvent
    public static void attachEntityCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // The presence check keeps this handler from attaching a second TargetDataCapability to an
        // object that already exposes TARGET_DATA.
        if (!event.getObject().getCapability(TargetDataCapability.TARGET_DATA).isPresent()) {
            event.addCapability(ID_TARGET_DATA, new TargetDataCapability());
        }
    }

    @SubscribeEvent
    public static void modifyGoals(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof IronGolem golem) {
            // The predicate is applied to candidate players, so a golem only goes after a player
            // while that player has the power.
            golem.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(golem, Player.class, 10, false, false, e -> IPowerContainer.hasPower(e, SculkCommanderPowerRegistry.ATTACKED_BY_IRON_GOLEM.get())));
        }
        if (event.getEntity() instanceof SculkWitchEntity witch) {
            witch.f_21346_.m_25352_(2, new FocusSquadTarget(witch));
        }
    }

}
