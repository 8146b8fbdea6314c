// Stand-in for Minecraft's EntityType: an entity kind with its id and display name.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> ITEM = new EntityType<>("minecraft:item", "Item");
    public static final EntityType<Entity> PLAYER = new EntityType<>("minecraft:player", "Player");
    public static final EntityType<Entity> ZOMBIE = new EntityType<>("minecraft:zombie", "Zombie");
    public static final EntityType<Entity> COW = new EntityType<>("minecraft:cow", "Cow");
    public static final EntityType<Entity> IRON_GOLEM = new EntityType<>("minecraft:iron_golem", "Iron Golem");
    public final ResourceLocation id;
    /**
     * A fixed English name, while Minecraft's EntityType takes its description from the language
     * files.
     */
    public final String name;

    public EntityType(String id, String name) {
        this.id = new ResourceLocation(id);
        this.name = name;
    }

    /** The description id, as entity.minecraft.zombie. */
    @Override
    public String toString() { return "entity." + id.getNamespace() + "." + id.getPath(); }
}
