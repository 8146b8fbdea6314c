/*
 * Checks the squad debug wand. Left-clicking an entity with it reports that entity's squad, and
 * using it reports the holder's own squad. Each report is added to the player's messages, and an
 * entity that cannot have a squad gets a red error. The test also covers the wand's tooltip and
 * its m_6777_ result for survival and creative players.
 */
package net.elsarel.sculkcommander.items;

import static org.junit.jupiter.api.Assertions.*;

import com.github.sculkhorde.systems.squad_system.SquadSystem;
import java.util.ArrayList;
import java.util.List;
import net.elsarel.sculkcommander.TestGame;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SquadDebugWandTest {
    /**
     * Reading TestGame.SERVER makes sure the shared game has started before the test touches any
     * registry.
     */
    static final Object G = TestGame.SERVER;

    @Test
    void wand() {
        Item w = TestGame.entry(Registries.ITEM, "sculkcommander:squad_debug_wand");
        ServerLevel l = new ServerLevel();
        Player p = new Player(l, "Steve");
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(w));
        PathfinderMob z = new PathfinderMob(EntityType.ZOMBIE, l);
        // Because the zombie targets Steve, the report holds both the squad's Target line and the
        // "Mob Target" line.
        z.m_6710_(p);
        SquadSystem.getSquad(SquadSystem.createSquad(z)).get().attemptAddMember(new Animal(EntityType.COW, l));
        // The left-click on the zombie gives the first message, and the click on the item entity
        // gives the red "does not support squads" message.
        p.m_5706_(z);
        p.m_5706_(new ItemEntity(l));
        assertEquals(20, z.m_21223_()); // click not passed on as a hit
        // Steve leads no squad and belongs to none, so using the wand adds "No squad".
        assertTrue(w.m_7203_(l, p, InteractionHand.MAIN_HAND).success());
        p.m_5706_(new PathfinderMob(EntityType.ZOMBIE, new Level(true))); // client side: nothing
        // Only three messages are expected; the click on the Level(true) zombie adds none.
        assertEquals(List.of("Leader: Zombie\nMembers: Cow\n\nTarget: Steve\nMob Target: Steve",
                "Entity Item does not support squads", "No squad"), p.messages.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.RED, ((MutableComponent) p.messages.get(1)).getStyle());

        List<Component> tip = new ArrayList<>();
        w.m_7373_(new ItemStack(w), l, tip, () -> false);
        assertEquals("Left-click an entity to see its squad; right-click to see your own", tip.get(0).getString());
        // m_6777_ returns true for a player who is not creative and false once p.creative is set.
        assertTrue(w.m_6777_(Blocks.AIR.m_49966_(), l, new BlockPos(0, 0, 0), p));
        p.creative = true;
        assertFalse(w.m_6777_(Blocks.AIR.m_49966_(), l, new BlockPos(0, 0, 0), p));
    }
}
