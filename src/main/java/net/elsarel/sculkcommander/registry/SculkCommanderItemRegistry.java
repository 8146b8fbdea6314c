/*
 * Registers the SquadDebugWand item under the sculkcommander namespace in the Forge item registry;
 * its RegistryObject only resolves after registration has run.
 */
package net.elsarel.sculkcommander.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elsarel.sculkcommander.items.SquadDebugWand;

public class SculkCommanderItemRegistry {

    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "sculkcommander");

    public static final RegistryObject<Item> SQUAD_DEBUG_WAND = REGISTRY.register("squad_debug_wand", SquadDebugWand::new);
}
