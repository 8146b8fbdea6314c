/*
 * Exercises each Apoli type the mod registers. Entity actions run through act(), entity conditions
 * through cond(), and the two breeding bi-entity conditions and the three power factories are
 * called directly. Every test shares the static level L and the game that TestGame starts.
 */
package net.elsarel.sculkcommander.registry;

import static org.junit.jupiter.api.Assertions.*;

import com.github.sculkhorde.core.ModBlocks;
import com.github.sculkhorde.core.ModSavedData;
import com.github.sculkhorde.systems.squad_system.Squad;
import com.github.sculkhorde.systems.squad_system.SquadSystem;
import com.google.gson.JsonParser;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityAction;
import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.power.factory.PowerFactory;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import java.util.List;
import net.elsarel.sculkcommander.TestGame;
import net.elsarel.sculkcommander.misc.TargetDataCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ApoliTypesTest {
    static final Object G = TestGame.SERVER;
    static final ServerLevel L = new ServerLevel();

    static void act(String id, String json, Entity e) {
        // The action is looked up as sculkcommander:<id> and runs with the parsed JSON as its
        // configuration.
        EntityAction<?> a = TestGame.entry(ApoliRegistries.ENTITY_ACTION_KEY, "sculkcommander:" + id);
        a.execute(JsonParser.parseString(json), e);
    }

    static boolean cond(String json) {
        // JSON that has a "path" key goes to the config condition, and all other JSON goes to
        // mod_loaded. The subject is always an item entity, so results in these tests change only
        // with the JSON.
        EntityCondition<?> c = TestGame.entry(ApoliRegistries.ENTITY_CONDITION_KEY, json.contains("path") ? "sculkcommander:config" : "sculkcommander:mod_loaded");
        return c.check(JsonParser.parseString(json), new ItemEntity(L));
    }

    static PathfinderMob zombie(double x, double y, double z) {
        PathfinderMob m = new PathfinderMob(EntityType.ZOMBIE, L);
        m.setPos(x, y, z);
        return m;
    }

    @Test
    void handleSquad() {
        PathfinderMob lead = zombie(0, 0, 0), near = zombie(99, 0, 0);
        Squad s = SquadSystem.getSquad(SquadSystem.createSquad(lead)).get();
        // The members sit at distances 100, 200 and 99 from the leader at the origin. After
        // handle_squad only the one at 99 stays, so the cut-off lies between 99 and 100.
        for (LivingEntity m : List.of(zombie(100, 0, 0), zombie(0, 200, 0), near)) s.attemptAddMember(m);
        act("handle_squad", "{}", lead);
        assertEquals(List.of(near), s.squadMembers);
    }

    @Test
    void allowTarget() {
        PathfinderMob z = zombie(0, 0, 0);
        act("allow_target", "{}", z);
        assertTrue(z.getCapability(TargetDataCapability.TARGET_DATA).resolve().get().isTargetedByCommander());
    }

    @Test
    void placeSculkMass() {
        act("place_sculk_mass", "{}", zombie(3.5, 4, -5.5));
        ItemEntity i = new ItemEntity(L);
        i.setPos(9, 9, 9);
        act("place_sculk_mass", "{}", i);
        // Mass is placed at the floor of each coordinate: (3.5, 4, -5.5) becomes (3, 4, -6). The
        // item entity's position stays air.
        assertSame(ModBlocks.SCULK_MASS, L.getBlockState(new BlockPos(3, 4, -6)).block());
        assertSame(Blocks.AIR, L.getBlockState(new BlockPos(9, 9, 9)).block());
    }

    @Test
    void damageToMin() {
        PathfinderMob a = zombie(0, 0, 0), b = zombie(0, 0, 0);
        a.setHealth(10);
        ItemEntity i = new ItemEntity(L);
        // amount 6 with minimum 5: a, at 10 health, stops at 5 rather than 4, and b, at 20, takes
        // the full 6 and drops to 14. Without damage_type the damage is "generic".
        String j = "{\"amount\":6,\"minimum\":5";
        act("damage_to_min", j + "}", a);
        act("damage_to_min", j + ",\"damage_type\":\"minecraft:in_fire\"}", b);
        act("damage_to_min", j + "}", i);
        assertEquals(5, a.m_21223_());
        assertEquals("generic", a.lastDamageSource.getMsgId());
        assertEquals(14, b.m_21223_());
        assertEquals("in_fire", b.lastDamageSource.getMsgId());
        // The item entity's health field still reads -1 after the action.
        assertEquals(-1, i.health);
    }

    @Test
    void reportDeath() {
        List<BlockPos> r = ModSavedData.getSaveData().deathReports;
        int n = r.size();
        // The death point is floored to (1, 2, -1). The zombie in a Level(true) adds no report.
        act("report_death", "{}", zombie(1.5, 2.7, -0.5));
        act("report_death", "{}", new PathfinderMob(EntityType.ZOMBIE, new Level(true)));
        // The report list is shared saved data, so only the entries added after size n are
        // compared.
        assertEquals(List.of(new BlockPos(1, 2, -1)), r.subList(n, r.size()));
    }

    @Test
    void modLoaded() {
        assertTrue(cond("{\"mod_id\":\"sculkhorde\"}"));
        assertFalse(cond("{\"mod_id\":\"nosuchmod\"}"));
    }

    @Test
    void config() {
        String p = "compat.corrosive_sculk.commander_corrosive_sculk_immunity";
        TestGame.option(p, false);
        // The config condition returns the boolean option, and gives false for an unknown mod id,
        // a missing key, or a path that names a section.
        assertFalse(cond("{\"mod_id\":\"sculkcommander\",\"path\":\"" + p + "\"}"));
        TestGame.option(p, true);
        assertTrue(cond("{\"mod_id\":\"sculkcommander\",\"path\":\"" + p + "\"}"));
        assertFalse(cond("{\"mod_id\":\"nosuchmod\",\"path\":\"" + p + "\"}"));
        assertFalse(cond("{\"mod_id\":\"sculkcommander\",\"path\":\"compat.nothing\"}"));
        assertFalse(cond("{\"mod_id\":\"sculkcommander\",\"path\":\"compat\"}")); // a section
    }

    @Test
    void breeding() {
        BiEntityCondition<?> main = TestGame.entry(ApoliRegistries.BIENTITY_CONDITION_KEY, "sculkcommander:breeding_mainhand"),
                off = TestGame.entry(ApoliRegistries.BIENTITY_CONDITION_KEY, "sculkcommander:breeding_offhand");
        Player p = new Player(L, "Steve");
        Animal cow = new Animal(EntityType.COW, L);
        var j = JsonParser.parseString("{}");
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT));
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.CARROT));
        // With wheat in the main hand and a carrot in the off hand, only the main-hand condition
        // holds for the cow. It fails with a zombie on either side, and after the swap only the
        // off-hand condition holds.
        assertTrue(main.check(j, p, cow));
        assertFalse(off.check(j, p, cow));
        assertFalse(main.check(j, p, zombie(0, 0, 0)));
        assertFalse(main.check(j, zombie(0, 0, 0), cow));
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.WHEAT));
        assertFalse(main.check(j, p, cow));
        assertTrue(off.check(j, p, cow));
    }

    @Test
    void powerTypes() {
        // Each power is granted to its own fresh zombie. hasPower is true only for the factory
        // that was granted, so the three factories are distinct.
        List<String> ids = List.of("sculk_entity", "attacked_by_iron_golem", "explicit_deny_target");
        for (String id : ids) {
            PathfinderMob z = zombie(0, 0, 0);
            TestGame.grant(z, "sculkcommander:" + id);
            for (String o : ids) {
                PowerFactory<?> f = TestGame.entry(ApoliRegistries.POWER_FACTORY_KEY, "sculkcommander:" + o);
                assertEquals(id.equals(o), IPowerContainer.hasPower(z, f), id + " " + o);
            }
        }
    }
}
