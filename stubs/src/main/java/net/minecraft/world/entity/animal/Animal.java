// Stand-in for Minecraft's Animal: breeds with wheat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Can be created directly, unlike Minecraft's Animal, which is abstract.
 */
public class Animal extends PathfinderMob {
    public Animal(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_41720_() == Items.WHEAT; } // isFood
}
