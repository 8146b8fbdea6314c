/*
 * Checks the changed sculk horde behaviour. Players act as sculk smart entities, and squads led by
 * players never despawn. Squad goals follow the leader and the squad target, hostile memory leaves
 * out players, summoners send reinforcements into a commander's squad, commander squads pick a
 * target, and allow_target works together with the other target checks. It also checks which
 * compat mixins the mixin plugin accepts. Each test gets a new level l, but the saved hostile map
 * is shared, so tests that assert on it clear it first.
 */
package net.elsarel.sculkcommander.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.github.sculkhorde.common.blockentity.SculkSummonerBlockEntity;
import com.github.sculkhorde.common.entity.ISculkSmartEntity;
import com.github.sculkhorde.common.entity.SculkWitchEntity;
import com.github.sculkhorde.common.entity.goal.*;
import com.github.sculkhorde.core.ModSavedData;
import com.github.sculkhorde.systems.gravemind_system.entity_factory.EntityFactoryEntry.StrategicValues;
import com.github.sculkhorde.systems.gravemind_system.entity_factory.ReinforcementRequest;
import com.github.sculkhorde.systems.squad_system.*;
import com.github.sculkhorde.util.EntityAlgorithms;
import com.google.gson.JsonObject;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import java.util.*;
import net.elsarel.sculkcommander.TestGame;
import net.elsarel.sculkcommander.mixin.SCMixinPlugin;
import net.elsarel.sculkcommander.registry.SculkCommanderGameEventRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;

class SculkHordeMixinsTest {
    /**
     * Reading TestGame.SERVER starts the shared game before any test runs.
     */
    static final Object G = TestGame.SERVER;
    final ServerLevel l = new ServerLevel();

    LivingEntity mob(EntityType<?> t) { return new LivingEntity(t, l); }

    /**
     * The source has the message id "x" and e as its attacker, so each hit is credited to e.
     */
    static DamageSource by(Entity e) { return new DamageSource("x", e); }

    /**
     * squad creates a squad with the given leader and tries to add each member. With no members,
     * the squad holds only its leader.
     */
    static Squad squad(LivingEntity leader, LivingEntity... members) {
        Squad s = SquadSystem.getSquad(SquadSystem.createSquad(leader)).get();
        for (LivingEntity m : members) s.attemptAddMember(m);
        return s;
    }

    @Test void playerIsSculkSmartEntity() {
        // The cast to Object lets instanceof compile even though Player is not declared as
        // ISculkSmartEntity.
        assertTrue((Object) new Player(l, "p") instanceof ISculkSmartEntity s && !s.isParticipatingInRaid() && !s.isIdle());
    }

    @Test void explicitDenyTarget() {
        LivingEntity z = mob(EntityType.ZOMBIE);
        assertFalse(EntityAlgorithms.isLivingEntityExplicitDenyTarget(z));
        TestGame.grant(z, "sculkcommander:explicit_deny_target");
        assertTrue(EntityAlgorithms.isLivingEntityExplicitDenyTarget(z));
    }

    @Test void playerSquadNeverDespawns() {
        // a is in a player's squad, c is in a zombie's squad, and b has no squad.
        SculkWitchEntity a = new SculkWitchEntity(l), b = new SculkWitchEntity(l), c = new SculkWitchEntity(l);
        squad(new Player(l, "p"), a);
        squad(mob(EntityType.ZOMBIE), c);
        DespawnWhenIdle ga = new DespawnWhenIdle(a, 100), gb = new DespawnWhenIdle(b, 100), gc = new DespawnWhenIdle(c, 100);
        // Game times below and above the 100 given to each goal never let a's goal run, while b's
        // and c's goals can run.
        for (long t : new long[]{50, 101, 500}) {
            l.setGameTime(t);
            assertFalse(ga.canUse());
        }
        assertTrue(gb.canUse());
        assertTrue(gc.canUse());
    }

    @Test void focusNeedsSquadTarget() {
        SculkWitchEntity w = new SculkWitchEntity(l);
        Mob lead = new Mob(EntityType.ZOMBIE, l);
        squad(lead, w);
        FocusSquadTarget g = new FocusSquadTarget(w);
        // The goal stays off until the squad leader has a target.
        assertFalse(g.canUse());
        lead.m_6710_(mob(EntityType.COW));
        assertTrue(g.canUse());
    }

    @Test void playerAttackersNotHostile() {
        Map<String, ?> h = ModSavedData.getSaveData().getHostileEntries();
        h.clear();
        Player p = new Player(l, "p");
        SculkWitchEntity w = new SculkWitchEntity(l);
        // Neither the hit nor the killing blow from a player adds anything to hostile memory.
        w.m_6469_(by(p), 1);
        w.m_6469_(by(p), 50); // kill
        assertFalse(w.m_6084_());
        assertTrue(h.isEmpty());
        LivingEntity z = mob(EntityType.ZOMBIE);
        // A hit from a zombie is still recorded under its type id.
        new SculkWitchEntity(l).m_6469_(by(z), 1);
        assertEquals(Set.of("entity.minecraft.zombie"), h.keySet());
        // A death event whose attacker is a cow still records the cow, so only player attackers
        // are left out.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(w, by(mob(EntityType.COW))));
        assertTrue(h.containsKey("entity.minecraft.cow"));
    }

    @Test void squadStrollsTowardLeader() {
        SculkWitchEntity a = new SculkWitchEntity(l), b = new SculkWitchEntity(l);
        Player p = new Player(l, "p");
        // The leader stands 100 blocks along x. Member a's stroll target must lie in (0, 10], a
        // step toward the leader, while b has no squad and must pick a negative x at least once in
        // 40 tries.
        p.setPos(100, 0, 0);
        squad(p, a);
        ImprovedRandomStrollGoal ga = new ImprovedRandomStrollGoal(a, 0), gb = new ImprovedRandomStrollGoal(b, 0);
        boolean away = false;
        for (int i = 0; i < 40; i++) {
            assertTrue(ga.canUse() && ga.getWantedPosition().x > 0 && ga.getWantedPosition().x <= 10);
            away |= gb.canUse() && gb.getWantedPosition().x < 0;
        }
        assertTrue(away);
    }

    @Test void summonerReinforcesCommander() {
        Player c = new Player(l, "c");
        BlockPos pos = new BlockPos(0, 64, 0);
        GameEvent.Context ctx = GameEvent.Context.m_223717_(c);
        for (boolean wet : new boolean[]{false, true}) {
            // Each pass sets the property f_61362_ to wet. The dry pass denies Aquatic, and the
            // wet pass denies EffectiveOnGround.
            var s = new SculkSummonerBlockEntity(pos, Blocks.AIR.m_49966_().m_61124_(BlockStateProperties.f_61362_, wet));
            s.m_142339_(l);
            var u = s.getVibrationUser();
            // The commander's reinforcement request is accepted as a vibration, and the summoner's
            // resulting request is read back from it.
            assertTrue(u.canReceiveVibration(l, pos, SculkCommanderGameEventRegistry.REINFORCEMENT_REQUEST.get(), ctx));
            ReinforcementRequest r = s.getRequest();
            assertEquals(ReinforcementRequest.senderType.Summoner, r.sender);
            assertEquals(List.of(wet ? StrategicValues.EffectiveOnGround : StrategicValues.Aquatic), r.deniedStrategicValues);
            // dry: four 30-cost witches spawn; wet: none fits
            assertEquals(wet ? 120 : 0, r.budget);
            // Dry: 4 witches × 30 = 120 spent, leaving a budget of 0. Wet: nothing spawns and 120
            // stays.
            assertEquals(wet ? 0 : 4, Arrays.stream(r.spawnedEntities).filter(Objects::nonNull).count());
            // Every spawned mob must end up in a squad whose leader is the commander c.
            for (LivingEntity m : r.spawnedEntities)
                if (m != null) assertSame(c, SquadSystem.getSquadOfLivingEntity(m).get().getLeader().get());
            assertFalse(u.canReceiveVibration(l, pos, GameEvent.f_223701_, ctx)); // cooling down
        }
    }

    @Test void commanderSquadTargetsLatestFight() {
        Player p = new Player(l, "p"), q = new Player(l, "q");
        TestGame.grant(p, "sculkcommander:sculk_entity");
        Squad s = squad(p), t = squad(q);
        LivingEntity a = mob(EntityType.ZOMBIE), b = mob(EntityType.COW);
        // At 10, p and q both hit a. At 20, b hits both. The commander squad takes the most recent
        // fight, b, then a after p hits a again at 30. The squad of q, which is not a commander,
        // never gets a target.
        l.setGameTime(10);
        a.m_6469_(by(p), 1);
        a.m_6469_(by(q), 1);
        l.setGameTime(20);
        p.m_6469_(by(b), 1);
        q.m_6469_(by(b), 1);
        assertSame(b, s.getSquadTarget());
        l.setGameTime(30);
        a.m_6469_(by(p), 1);
        assertSame(a, s.getSquadTarget());
        assertNull(t.getSquadTarget());
    }

    @Test void allowedTargetIsValid() {
        // Clearing hostile memory ensures that neither cow is a valid target through memory.
        ModSavedData.getSaveData().getHostileEntries().clear();
        SculkWitchEntity w = new SculkWitchEntity(l);
        LivingEntity near = mob(EntityType.COW), far = mob(EntityType.COW);
        far.setPos(40, 0, 0);
        l.m_7967_(near);
        l.m_7967_(far);
        EntityAction<?> allow = TestGame.entry(ApoliRegistries.ENTITY_ACTION_KEY, "sculkcommander:allow_target");
        for (LivingEntity c : List.of(near, far)) {
            assertFalse(w.getTargetParameters().isEntityValidSculkHordeTarget(c));
            allow.execute(new JsonObject(), c);
        }
        assertTrue(w.getTargetParameters().isEntityValidSculkHordeTarget(near));
        // far receives allow_target too, so the allowed flag alone does not make a target valid.
        assertFalse(w.getTargetParameters().isEntityValidSculkHordeTarget(far)); // not among targets
    }

    @Test void pluginNeedsModClass() {
        SCMixinPlugin p = new SCMixinPlugin();
        // After onLoad with the mixin package, all nine listed compat mixins are accepted and
        // CorrosiveSculkMixin is refused.
        p.onLoad("net.elsarel.sculkcommander.mixin");
        for (String m : List.of("InfestedSculk", "DeeperDarkerSculkJaw", "PulseFlower", "SculkBiter", "Vilethorn", "SculkFeeler", "SculkGrowth", "SculkTrap", "SculkyBitsSculkBiter"))
            assertTrue(p.shouldApplyMixin("t", "net.elsarel.sculkcommander.mixin.compat." + m + "Mixin"), m);
        assertFalse(p.shouldApplyMixin("t", "net.elsarel.sculkcommander.mixin.compat.CorrosiveSculkMixin"));
    }
}
