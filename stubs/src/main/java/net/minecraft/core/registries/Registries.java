// Stand-in for Minecraft's Registries: the registry keys that are used.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Only four registry keys exist here, unlike Minecraft's Registries, which declares one for every
 * registry.
 */
public class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey("item");
    public static final ResourceKey<Registry<GameEvent>> GAME_EVENT = ResourceKey.createRegistryKey("game_event");
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = ResourceKey.createRegistryKey("creative_mode_tab");
    public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE = ResourceKey.createRegistryKey("damage_type");
}
