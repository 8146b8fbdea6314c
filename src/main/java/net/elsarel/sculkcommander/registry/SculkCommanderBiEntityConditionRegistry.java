/*
 * Registers two bi-entity conditions with Apoli under the sculkcommander namespace. Each passes
 * only when the actor is a Player and the target is an Animal, and then asks the animal's m_6898_
 * about one of the player's held stacks.
 */
package net.elsarel.sculkcommander.registry;

import io.github.edwinmindcraft.apoli.api.power.factory.BiEntityCondition;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;
import io.github.edwinmindcraft.apoli.common.condition.bientity.SimpleBiEntityCondition;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SculkCommanderBiEntityConditionRegistry {
    public static final DeferredRegister<BiEntityCondition<?>> REGISTRY = DeferredRegister.create(ApoliRegistries.BIENTITY_CONDITION_KEY, "sculkcommander");

    /**
     * Uses the stack from m_21205_. The pattern matches bind player and animal, so any other actor
     * or target type yields false without m_6898_ being called.
     */
    public static final RegistryObject<SimpleBiEntityCondition> BREEDING_MAINHAND = REGISTRY.register("breeding_mainhand", () ->
            new SimpleBiEntityCondition((actor, target) -> actor instanceof Player player && target instanceof Animal animal && animal.m_6898_(player.m_21205_())));

    /**
     * Same test as BREEDING_MAINHAND, but with the stack from m_21206_.
     */
    public static final RegistryObject<SimpleBiEntityCondition> BREEDING_OFFHAND = REGISTRY.register("breeding_offhand", () ->
            new SimpleBiEntityCondition((actor, target) -> actor instanceof Player player && target instanceof Animal animal && animal.m_6898_(player.m_21206_())));
}
