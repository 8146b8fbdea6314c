// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Gives only the vanilla key, unlike Forge's full registry.
     */
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
}
