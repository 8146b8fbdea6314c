// Stand-in for Minecraft's Item, with Forge's onLeftClickEntity hook.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    private final int maxStackSize;

    /**
     * Only the stack size is kept from Properties, while Minecraft's Item also takes durability,
     * rarity, food and more.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public Item m_5456_() { return this; }

    public int getMaxStackSize() { return maxStackSize; }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; } // canAttackBlock

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { } // appendHoverText

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
    }
}
