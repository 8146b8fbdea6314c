// Stand-in for Minecraft's CommandSourceStack: who runs a command, their permission and where replies go.
package net.minecraft.commands;

import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permissionLevel;
    private final BiConsumer<Component, Boolean> output;

    /** The output takes each reply and whether it reports a failure. */
    public CommandSourceStack(Entity entity, int permissionLevel, BiConsumer<Component, Boolean> output) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public Entity m_81373_() { return entity; } // getEntity

    public boolean m_6761_(int level) { return permissionLevel >= level; } // hasPermission

    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get(), false); } // sendSuccess

    public void m_81352_(Component message) { output.accept(message, true); } // sendFailure
}
