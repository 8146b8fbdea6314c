// Stand-in for Minecraft's ItemEntity: a dropped item, not living, worn away by damage.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public float health = 5;

    public ItemEntity(Level level) {
        super(EntityType.ITEM, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        if (health <= 0) removed = true;
        return true;
    }
}
