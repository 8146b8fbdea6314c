// Stand-in for Minecraft's Player: a named living entity that can be in creative mode and reads chat.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    public boolean creative;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public boolean m_7500_() { return creative; } // isCreative

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); } // displayClientMessage

    /** A left click on an entity: the held item may take it (Forge's onLeftClickEntity), else it is hit for 1. */
    public void m_5706_(Entity target) { // attack
        ItemStack held = m_21205_();
        if (held.m_41720_() != null && held.m_41720_().onLeftClickEntity(held, this, target)) return;
        target.m_6469_(m_269291_().playerAttack(this), 1);
    }
}
