// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_) { // getItem
    public static final ItemStack EMPTY = new ItemStack(null);
}
