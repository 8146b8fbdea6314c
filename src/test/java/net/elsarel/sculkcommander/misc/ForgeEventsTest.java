/*
 * Checks the Forge event hooks. The target-data capability is attached to entities and survives
 * save and load through the ForgeCaps tag. The iron golem's attack goal follows the
 * attacked_by_iron_golem power, and sculk witches get the focus-squad goal once they are added to
 * a level. The corrosive-sculk immunity rule in SCServerConfig depends on both the sculk_entity
 * power and the server option.
 */
package net.elsarel.sculkcommander.misc;

import static org.junit.jupiter.api.Assertions.*;

import com.github.sculkhorde.common.entity.SculkWitchEntity;
import com.github.sculkhorde.common.entity.goal.FocusSquadTarget;
import net.elsarel.sculkcommander.TestGame;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class ForgeEventsTest {
    static final Object G = TestGame.SERVER;

    static TargetDataCapability cap(Entity e) {
        // resolve().get() throws when the capability is missing, so calling cap on the item entity
        // proves that non-living entities get it too.
        return e.getCapability(TargetDataCapability.TARGET_DATA).resolve().get();
    }

    @Test
    void targetData() {
        ServerLevel l = new ServerLevel();
        PathfinderMob a = new PathfinderMob(EntityType.ZOMBIE, l), b = new PathfinderMob(EntityType.ZOMBIE, l);
        ItemEntity i = new ItemEntity(l);
        assertFalse(cap(a).isTargetedByCommander());
        assertFalse(cap(i).isTargetedByCommander());
        cap(a).setTargetedByCommander(true);
        // Setting the flag writes ForgeCaps → sculkcommander:target_data → TargetedByCommander =
        // true, and loading that tag into b restores it.
        CompoundTag t = a.save(new CompoundTag());
        assertTrue(t.getCompound("ForgeCaps").getCompound("sculkcommander:target_data").m_128471_("TargetedByCommander"));
        b.load(t);
        assertTrue(cap(b).isTargetedByCommander());
    }

    static Goal golemGoal(IronGolem g) {
        // The golem goal is picked by priority 3 and type; findFirst().get() throws if no such
        // goal exists.
        return g.f_21346_.getAvailableGoals().stream().filter(w -> w.priority() == 3 && w.goal() instanceof NearestAttackableTargetGoal)
                .map(WrappedGoal::goal).findFirst().get();
    }

    @Test
    void goals() {
        // Each pass uses a fresh level and puts the player 3 blocks from the golem. The golem's
        // goal can run and sets the player as target only when the player has the power; otherwise
        // the target stays null.
        for (boolean power : new boolean[] {true, false}) {
            ServerLevel l = new ServerLevel();
            IronGolem g = new IronGolem(l);
            Player p = new Player(l, "Steve");
            p.setPos(3, 0, 0);
            if (power) TestGame.grant(p, "sculkcommander:attacked_by_iron_golem");
            l.m_7967_(g);
            l.m_7967_(p);
            assertEquals(power, golemGoal(g).canUse());
            assertSame(power ? p : null, g.m_5448_());
        }
        SculkWitchEntity w = new SculkWitchEntity(new ServerLevel());
        // The witch is added to its own level, after which its goals include FocusSquadTarget at
        // priority 2.
        w.m_9236_().m_7967_(w);
        assertTrue(w.f_21346_.getAvailableGoals().stream().anyMatch(x -> x.priority() == 2 && x.goal() instanceof FocusSquadTarget));
    }

    @Test
    void corrosiveSculkImmunity() {
        // The option path is the config section compat.corrosive_sculk followed by the key name.
        String o = "compat.corrosive_sculk.commander_corrosive_sculk_immunity";
        ServerLevel l = new ServerLevel();
        Player s = new Player(l, "S"), p = new Player(l, "P");
        TestGame.grant(s, "sculkcommander:sculk_entity");
        TestGame.option(o, true);
        // Immunity needs both the sculk_entity power and the option set to true; a player with the
        // option on but no power is not immune.
        assertTrue(SCServerConfig.immuneToCorrosiveSculk(s));
        assertFalse(SCServerConfig.immuneToCorrosiveSculk(p));
        TestGame.option(o, false);
        assertFalse(SCServerConfig.immuneToCorrosiveSculk(s));
        // The option is set back to true because the config is shared with the other tests, and
        // true is its default in the file.
        TestGame.option(o, true);
    }
}
