/*
 * Runs the sculkcommander commands through the shared server's dispatcher, with player P as the
 * source at permission level 2. It checks their replies, the squad and hostile-memory state they
 * read or change, and that level 1 cannot reach any of them. JUnit builds a fresh instance for
 * each test, so each test gets a new level with P and a zombie added and an emptied hostile map.
 * Failed replies arrive through TestGame.run with the "[failed] " prefix.
 */
package net.elsarel.sculkcommander.commands;

import static net.elsarel.sculkcommander.TestGame.run;
import static org.junit.jupiter.api.Assertions.*;

import com.github.sculkhorde.core.ModSavedData;
import com.github.sculkhorde.systems.squad_system.SquadSystem;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.common.registry.ApoliPowers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.elsarel.sculkcommander.TestGame;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class SculkCommanderCommandsTest {
    static final Commands C = TestGame.SERVER.commands;
    final ServerLevel l = new ServerLevel();
    final Player p = new Player(l, "P");
    final PathfinderMob z = new PathfinderMob(EntityType.ZOMBIE, l);
    /**
     * The map is keyed by entity type description id, such as entity.minecraft.zombie. The checks
     * made on it after a command rely on it reflecting the saved data.
     */
    final Map<String, ?> hostiles = ModSavedData.getSaveData().getHostileEntries();

    SculkCommanderCommandsTest() {
        l.m_7967_(p);
        l.m_7967_(z);
        // The saved data outlives each test instance, so clearing it here keeps entries from
        // earlier tests out of the results.
        hostiles.clear();
    }

    @Test
    void getSquad() {
        assertEquals(List.of("No squad"), run(p, 2, "sculkcommander get_squad"));
        // Giving the leader a cow as target adds the "Target: Cow" line, and adding P as a member
        // lets P's own query report the zombie's squad.
        z.m_6710_(new PathfinderMob(EntityType.COW, l));
        SquadSystem.getSquad(SquadSystem.createSquad(z)).get().attemptAddMember(p);
        assertEquals(List.of("Leader: Zombie\nMembers: P\n\nTarget: Cow"), run(p, 2, "sculkcommander get_squad"));
        // A non-living source such as an item entity is rejected with a failure reply.
        assertEquals(List.of("[failed] Entity Item does not support squads"), run(new ItemEntity(l), 2, "sculkcommander get_squad"));
    }

    @Test
    void resetCooldowns() {
        // Two active_self powers with different cooldowns are both set to 100, so the reset has to
        // reach every such power and not just the first.
        TestGame.grant(p, "apoli:active_self", "{\"cooldown\":100}");
        TestGame.grant(p, "apoli:active_self", "{\"cooldown\":50}");
        var powers = IPowerContainer.getPowers(p, ApoliPowers.ACTIVE_SELF.get());
        assertEquals(2, powers.size());
        powers.forEach(h -> h.get().assign(p, 100));
        run(p, 2, "sculkcommander reset_cooldowns");
        powers.forEach(h -> assertEquals(0, h.get().getValue(p)));
    }

    @Test
    void list() throws Exception {
        List<String> out = new ArrayList<>();
        CommandSourceStack s = new CommandSourceStack(p, 2, (m, f) -> out.add(m.getString()));
        // Calling the dispatcher directly exposes the command's return value, which equals the
        // number of hostile entries: 0 at first, then 2.
        assertEquals(0, C.getDispatcher().execute("sculkcommander hostiles list", s));
        ModSavedData.getSaveData().addHostileToMemory(z);
        ModSavedData.getSaveData().addHostileToMemory(p);
        assertEquals(2, C.getDispatcher().execute("sculkcommander hostiles list", s));
        // Each list call sends one reply. The names are joined by ", " in the order they were
        // added, and the reply reads "Hostile entities: " with nothing after it when the map is
        // empty.
        assertEquals(List.of("Hostile entities: ", "Hostile entities: entity.minecraft.zombie, entity.minecraft.player"), out);
    }

    @Test
    void remove() {
        ModSavedData.getSaveData().addHostileToMemory(z);
        // remove takes a type id. Once the entry is gone, a second remove fails with a "not a
        // hostile entity" reply.
        assertEquals(List.of("Removed entity.minecraft.zombie from the hostile entities"), run(p, 2, "sculkcommander hostiles remove entity.minecraft.zombie"));
        assertTrue(hostiles.isEmpty());
        assertEquals(List.of("[failed] entity.minecraft.zombie is not a hostile entity"), run(p, 2, "sculkcommander hostiles remove entity.minecraft.zombie"));
    }

    @Test
    void add() {
        // add takes the entity's UUID and stores its type id. Adding the same type twice fails, as
        // does adding a non-living item entity, so the map keeps 1 entry.
        String id = z.m_20148_().toString();
        assertEquals(List.of("Added entity.minecraft.zombie to the hostile entities"), run(p, 2, "sculkcommander hostiles add " + id));
        assertEquals(List.of("entity.minecraft.zombie"), List.copyOf(hostiles.keySet()));
        assertEquals(List.of("[failed] entity.minecraft.zombie is already a hostile entity"), run(p, 2, "sculkcommander hostiles add " + id));
        ItemEntity i = new ItemEntity(l);
        l.m_7967_(i);
        assertEquals(List.of("[failed] entity.minecraft.item is not a living entity"), run(p, 2, "sculkcommander hostiles add " + i.m_20148_()));
        assertEquals(1, hostiles.size());
    }

    @Test
    void permission() {
        ModSavedData.getSaveData().addHostileToMemory(z);
        // At level 1 each subcommand, even "hostiles add @s", gets one "[failed] Unknown…" reply,
        // so the node itself is out of reach.
        for (String c : new String[] {"get_squad", "reset_cooldowns", "hostiles list", "hostiles remove entity.minecraft.zombie", "hostiles add @s"}) {
            List<String> out = run(p, 1, "sculkcommander " + c);
            assertEquals(1, out.size());
            assertTrue(out.get(0).startsWith("[failed] Unknown"), out::toString);
        }
        // The zombie entry survives, which proves the remove attempt at level 1 never ran.
        assertEquals(1, hostiles.size());
    }
}
