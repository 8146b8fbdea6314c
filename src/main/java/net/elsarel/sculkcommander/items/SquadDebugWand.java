/*
 * Item that reports Sculk Horde squad details as text to the player who uses it. Left-clicking an
 * entity reports on that entity, and using the item reports on the holder. Both paths run only
 * when the negated m_5776_ check on the entity's level passes. Both then meet in sendInfoToPlayer,
 * which builds a Component with squadData, or with squadError for entities that are not
 * LivingEntity, and hands it to the player through m_5661_.
 */
package net.elsarel.sculkcommander.items;

import com.github.sculkhorde.systems.squad_system.Squad;
import com.github.sculkhorde.systems.squad_system.SquadSystem;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SquadDebugWand extends Item {
    public SquadDebugWand() {
        super(new Item.Properties().m_41487_(1));
    }
    @Override
    public boolean m_6777_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, Player player) {
        return !player.m_7500_(); // only players in creative mode are kept from breaking blocks
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        super.m_7373_(itemStack, level, tooltip, flagIn);
        tooltip.add(Component.m_237115_("tooltip.sculkcommander.squad_debug_wand"));
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        if (!entity.m_9236_().m_5776_()) {
            sendInfoToPlayer(player, entity);
        }
        return true; //cancel any interaction
    }
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        if (!player.m_9236_().m_5776_()) sendInfoToPlayer(player, player);
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
    /**
     * The cast sits inside the try so that a non-living entity lands in the catch and gets the
     * error text instead of squad data.
     */
    public static void sendInfoToPlayer(Player player, Entity entity) {
        Component msg;
        try {
             msg = squadData((LivingEntity) entity);
        } catch (ClassCastException ignored) {
            msg = squadError(entity);
        }
        player.m_5661_(msg, false);
    }
    /**
     * Returns the plain text "No squad" when the entity is in no squad. Otherwise it joins a
     * leader line, the member list, a target line and, for a Mob with a target, a mob target line;
     * missing values read "[missing]" or "none".
     */
    public static Component squadData(LivingEntity squadEntity) {
        Optional<Squad> squadOptional = SquadSystem.getSquadOfLivingEntity(squadEntity);
        if (squadOptional.isEmpty()) {
            return Component.m_237113_("No squad");
        }
        Squad squad = squadOptional.get();

        MutableComponent leader = Component.m_237113_("Leader: ").m_7220_(squad.getLeader().map(Entity::m_7755_).orElse(Component.m_237113_("[missing]")));
        MutableComponent members = Component.m_237113_("Members: ");
        // Every member name is followed by a newline, and the first name shares the "Members: "
        // line. With members A and B, the text is "Members: A\nB\n", and the separator added
        // before the target leaves one blank line.
        for (LivingEntity m : squad.squadMembers) {
            members.m_7220_(m.m_7755_());
            members.m_130946_("\n");
        }
        Component target = Component.m_237113_("Target: ").m_7220_(squad.getSquadTarget() == null ? Component.m_237113_("none") : squad.getSquadTarget().m_7755_());
        // The leading "\n" travels inside this piece, and the empty component stands in when there
        // is no mob target, so the output then ends right after the target line.
        Component mobTarget = squadEntity instanceof Mob mob && mob.m_5448_() != null ? Component.m_237113_("\nMob Target: ").m_7220_(mob.m_5448_().m_7755_()) : Component.m_237119_();
        return leader.m_130946_("\n").m_7220_(members).m_130946_("\n").m_7220_(target).m_7220_(mobTarget);
    }
    public static Component squadError(Entity entity) {
        // ChatFormatting.RED is applied to the outermost component, after the entity name and the
        // trailing text have been appended.
        return Component.m_237113_("Entity ").m_7220_(entity.m_7755_()).m_130946_(" does not support squads").m_130940_(ChatFormatting.RED);
    }
}
