// Stand-in for Minecraft's EntitySelector: finds one entity in the source's level.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public record EntitySelector(String selector) {
    /** @s is the source itself; otherwise the entity whose name or UUID matches. */
    public Entity m_121139_(CommandSourceStack source) throws CommandSyntaxException { // findSingleEntity
        Entity self = source.m_81373_();
        if (selector.equals("@s") && self != null) return self;
        if (self != null) {
            for (Entity e : self.m_9236_().getEntities()) {
                if (e.m_7755_().getString().equals(selector) || e.m_20148_().toString().equals(selector)) return e;
            }
        }
        throw new CommandSyntaxException("No entity was found");
    }
}
