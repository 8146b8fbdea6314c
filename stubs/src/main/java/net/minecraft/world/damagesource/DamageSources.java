// Stand-in for Minecraft's DamageSources: makes the damage sources of one level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null); }

    public DamageSource playerAttack(Player player) { return new DamageSource("player", player); }
}
