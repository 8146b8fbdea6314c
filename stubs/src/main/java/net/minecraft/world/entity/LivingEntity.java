// Stand-in for Minecraft's LivingEntity: health, held items, and who it last hurt or was hurt by.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private float health = 20;
    private LivingEntity lastHurtMob, lastHurtByMob;
    private long lastHurtMobTimestamp, lastHurtByMobTimestamp;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public DamageSource lastDamageSource;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float m_21223_() { return health; } // getHealth

    public void setHealth(float health) { this.health = health; }

    public float m_21233_() { return 20; } // getMaxHealth

    public LivingEntity m_21214_() { return lastHurtMob; } // getLastHurtMob

    public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob

    public long m_21215_() { return lastHurtMobTimestamp; } // getLastHurtMobTimestamp

    public long m_21213_() { return lastHurtByMobTimestamp; } // getLastHurtByMobTimestamp

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; } // getItemInHand

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); } // getOffhandItem

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    /** Posts Forge's damage event, lowers health, remembers the attacker and posts the death event at 0. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // The event's result is not read, so a cancelled or changed amount still applies in full,
        // unlike Forge, where cancelling skips the damage and the event's amount is used.
        MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source, amount));
        lastDamageSource = source;
        health = Math.max(0, health - amount);
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            // Stamped with the level's game time, while Minecraft stamps these with the entity's
            // own tick count.
            lastHurtByMobTimestamp = m_9236_().m_46467_();
            attacker.lastHurtMob = this;
            attacker.lastHurtMobTimestamp = m_9236_().m_46467_();
        }
        if (health <= 0) {
            removed = true;
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }
}
