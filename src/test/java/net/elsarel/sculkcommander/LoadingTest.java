/*
 * Checks that loading the mod registers its Apoli power, condition and action types, its
 * reinforcement-request game event and the squad debug wand, and that the wand sits in exactly one
 * creative tab. It also checks that the mod writes a server config file that is read again on each
 * server start. All tests share the world folder and the game that TestGame builds once.
 * serverConfig edits the file and starts a new DedicatedServer, then restores the text and starts
 * again so that later tests see the default values.
 */
package net.elsarel.sculkcommander;

import static org.junit.jupiter.api.Assertions.*;

import com.github.sculkhorde.common.entity.SculkWitchEntity;
import com.github.sculkhorde.core.ModCreativeModeTab;
import com.github.sculkhorde.util.EntityAlgorithms;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.vibrations.VibrationSystem;
import org.junit.jupiter.api.Test;
import standin.server.DedicatedServer;

class LoadingTest {
    /**
     * The world folder created by TestGame; the server wrote its serverconfig subfolder when it
     * started.
     */
    static final Path W = TestGame.WORLD;
    /**
     * Reading TestGame here runs its static start before any test, so the registry lookup finds
     * the mod's item.
     */
    static final Item WAND = TestGame.entry(Registries.ITEM, "sculkcommander:squad_debug_wand");

    @Test
    void modLoads() {
        for (String id : new String[] {"sculk_entity", "attacked_by_iron_golem", "explicit_deny_target"}) assertNotNull(TestGame.entry(ApoliRegistries.POWER_FACTORY_KEY, "sculkcommander:" + id));
        for (String id : new String[] {"breeding_mainhand", "breeding_offhand"}) assertNotNull(TestGame.entry(ApoliRegistries.BIENTITY_CONDITION_KEY, "sculkcommander:" + id));
        for (String id : new String[] {"handle_squad", "allow_target", "place_sculk_mass", "damage_to_min", "report_death"}) assertNotNull(TestGame.entry(ApoliRegistries.ENTITY_ACTION_KEY, "sculkcommander:" + id));
        for (String id : new String[] {"mod_loaded", "config"}) assertNotNull(TestGame.entry(ApoliRegistries.ENTITY_CONDITION_KEY, "sculkcommander:" + id));
        GameEvent e = TestGame.entry(Registries.GAME_EVENT, "sculkcommander:reinforcement_request");
        // These expected numbers are fixed in the test, so changing the event's registration means
        // updating them here.
        assertEquals(14, VibrationSystem.f_279561_.getInt(e));
        assertEquals(48, e.getNotificationRadius());
        assertEquals(1, WAND.getMaxStackSize());
    }

    @Test
    void serverConfig() throws Exception {
        Path f = W.resolve("serverconfig/sculkcommander-server.toml");
        String text = Files.readString(f);
        // each of the 18 options follows its comment
        assertEquals(18, Pattern.compile("#.*\\n(\\t*#.*\\n)*\\t*\\w+ = (true|false)").matcher(text).results().count());
        // Splitting on "= false" gives one more piece than there are matches, so "a = false\nb =
        // false" gives 3 pieces, which is 2 options; 17 of the 18 options default to false.
        assertEquals(17, text.split("= false").length - 1);
        String on = "commander_corrosive_sculk_immunity = true";
        assertTrue(text.contains(on));
        // The finally block puts the file text back and restarts even when an assertion fails,
        // because SERVER_CONFIG is shared with every other test.
        try {
            Files.writeString(f, text.replace(on, "commander_corrosive_sculk_immunity = false"));
            new DedicatedServer(W);
            assertFalse(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkCorrosion.get());
            // The spec's config must be stored under the mod id as a server config and never as a
            // common one.
            assertSame(SculkCommander.SERVER_SPEC.getConfig(), SculkCommander.SERVER_CONFIGS_BY_MODID.get("sculkcommander"));
            assertFalse(SculkCommander.COMMON_CONFIGS_BY_MODID.containsKey("sculkcommander"));
        } finally {
            Files.writeString(f, text);
            new DedicatedServer(W);
        }
        // After the restore and restart the value is true again, which proves the file is read at
        // each start and not only at the first one.
        assertTrue(SculkCommander.SERVER_CONFIG.commandersImmuneToSculkCorrosion.get());
    }

    @Test
    void commonSetup() {
        ServerLevel l = new ServerLevel();
        PathfinderMob z = new PathfinderMob(EntityType.ZOMBIE, l);
        // A zombie counts as sculk only after it is granted the sculk_entity power, while a sculk
        // witch counts as sculk with no power.
        assertFalse(EntityAlgorithms.isSculkLivingEntity.test(z));
        TestGame.grant(z, "sculkcommander:sculk_entity");
        assertTrue(EntityAlgorithms.isSculkLivingEntity.test(z));
        assertTrue(EntityAlgorithms.isSculkLivingEntity.test(new SculkWitchEntity(l)));
    }

    @Test
    void creativeTab() {
        assertTrue(ModCreativeModeTab.SCULK_HORDE_TAB.get().items.contains(WAND));
        // Across every registered creative tab, exactly one holds the wand.
        assertEquals(1, Registry.of(Registries.CREATIVE_MODE_TAB).entries.values().stream().filter(t -> t.items.contains(WAND)).count());
    }
}
