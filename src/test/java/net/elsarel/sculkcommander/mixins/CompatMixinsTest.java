/*
 * Checks that hooks on blocks from the compat mods spare a commander, meaning an entity granted
 * sculk_entity, only while that block's server option is on, while other entities still take
 * damage. Each case sets options through TestGame.option, builds a fresh level with entities
 * standing on P through on(), then drives the block code directly. It then compares health, which
 * starts at 20, and the upward push.
 */
package net.elsarel.sculkcommander.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.kaboomroads.sculkybits.block.custom.SculkGrowthBlock;
import com.kaboomroads.sculkybits.block.entity.custom.*;
import com.kyanite.deeperdarker.content.blocks.InfestedSculkBlock;
import java.util.List;
import java.util.function.BiFunction;
import net.elsarel.sculkcommander.TestGame;
import net.mcreator.deepdarkregrowth.block.*;
import net.mcreator.deepdarkregrowth.procedures.PulseFlowerEntityWalksOnTheBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class CompatMixinsTest {
    static final Object G = TestGame.SERVER;
    /**
     * P is the block the entities stand on; on() places each entity one block above it at y 65.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    static final BlockState S = Blocks.AIR.m_49966_();
    /**
     * D and B are option path prefixes; each test appends a block name and "_immunity".
     */
    static final String D = "compat.deep_dark_regrowth.commander_", B = "compat.sculky_bits.commander_sculk_";

    /** Standing on P; a commander when cmd. */
    static <T extends LivingEntity> T on(ServerLevel l, T e, boolean cmd) {
        if (cmd) TestGame.grant(e, "sculkcommander:sculk_entity");
        // Placing the entity directly above P lets the step and inside handlers treat it as on the
        // block.
        e.setPos(0, 65, 0);
        l.m_7967_(e);
        return e;
    }

    @Test void stepOnSparesCommander() {
        for (boolean on : new boolean[]{false, true}) {
            TestGame.option("compat.deeper_darker.commander_infested_sculk_immunity", on);
            TestGame.option(D + "pulse_flower_immunity", on);
            TestGame.option(D + "sculk_biter_immunity", on);
            // The vilethorn option is set opposite to the others, so the results prove that its
            // own option is ignored.
            TestGame.option(D + "vilethorn_immunity", !on); // vilethorn follows the biter option
            ServerLevel l = new ServerLevel();
            Player c = on(l, new Player(l, "c"), true), o = on(l, new Player(l, "o"), false);
            LivingEntity z = on(l, new LivingEntity(EntityType.ZOMBIE, l), true);
            for (Entity e : List.of(c, o, z)) {
                new InfestedSculkBlock().stepOn(l, P, S, e);
                new SculkBiterBlock().stepOn(l, P, S, e);
                new VilethornBlock().entityInside(S, l, P, e);
                PulseFlowerEntityWalksOnTheBlockProcedure.execute(l, 0, 65, 0, e);
            }
            // infested 2, biter 4, vilethorn 1
            assertEquals(on ? 20 : 13, c.m_21223_());
            // With the options off, both players lose 2+4+1 = 7 and end at 13. With them on, the
            // commander player loses nothing.
            assertEquals(13, o.m_21223_());
            // With the options on, the commander zombie still loses the 2 from infested sculk and
            // ends at 18.
            assertEquals(on ? 18 : 13, z.m_21223_()); // infested spares players only
            // Only an entity that is not spared is pushed up by 2; the non-commander o is pushed
            // in both passes.
            assertEquals(on ? 0 : 2, c.getDeltaMovement().y);
            assertEquals(on ? 0 : 2, z.getDeltaMovement().y);
            assertEquals(2, o.getDeltaMovement().y);
        }
    }

    @Test void feelerGrowthTrapSpareCommander() {
        for (boolean on : new boolean[]{false, true}) {
            // The feeler, growth and trap options are always set together, so only the combined
            // result is checked.
            for (String s : List.of("feeler", "growth", "trap")) TestGame.option(B + s + "_immunity", on);
            ServerLevel l = new ServerLevel();
            Player c = on(l, new Player(l, "c"), true), o = on(l, new Player(l, "o"), false);
            SculkFeelerBlockEntity.tick(l, P, S, new SculkFeelerBlockEntity(P, S));
            for (Entity e : List.of(c, o)) new SculkGrowthBlock().stepOn(l, P, S, e);
            SculkTrapBlockEntity t = new SculkTrapBlockEntity(P, S);
            t.m_142339_(l);
            t.tickStart();
            // Off, the three blocks together take 6 health from each player, leaving 14. On, the
            // commander keeps 20.
            assertEquals(on ? 20 : 14, c.m_21223_());
            assertEquals(14, o.m_21223_());
        }
    }

    @Test void biterFamilyEachOwnOption() {
        String[] n = {"jaw", "lurker", "stabber", "absorber", "lurer", "trap"};
        List<BiFunction<BlockPos, BlockState, SculkBiterBlockEntity>> f = List.of(SculkJawBlockEntity::new, SculkLurkerBlockEntity::new,
                SculkStabberBlockEntity::new, SculkAbsorberBlockEntity::new, SculkLurerBlockEntity::new, SculkTrapBlockEntity::new);
        // n and f must list the six kinds in the same order, because index i picks both the option
        // name and the constructor.
        for (int i = 0; i < 6; i++)
            for (boolean on : new boolean[]{false, true}) {
                // on: only its own option; off: every option but its own
                for (int j = 0; j < 6; j++) TestGame.option(B + n[j] + "_immunity", (i == j) == on);
                // For example, with i = 2 (stabber) and on = true, only the stabber option is
                // true. With on = false, every option except stabber is true, yet the commander is
                // still hit.
                ServerLevel l = new ServerLevel();
                Player c = on(l, new Player(l, "c"), true), o = on(l, new Player(l, "o"), false);
                SculkBiterBlockEntity.tickAnimation(l, P, S, f.get(i).apply(P, S));
                // One animation tick takes 3 from anyone not spared, so 20 becomes 17. n[i] names
                // the kind that failed.
                assertEquals(on ? 20 : 17, c.m_21223_(), n[i]);
                assertEquals(17, o.m_21223_(), n[i]);
            }
    }
}
