// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/**
 * Neither item is registered, unlike Minecraft's Items.
 */
public class Items {
    public static final Item WHEAT = new Item(new Item.Properties());
    public static final Item CARROT = new Item(new Item.Properties());
}
