// Stand-in for Minecraft's EntityArgument: reads @s, a name or a UUID.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import net.minecraft.commands.arguments.selector.EntitySelector;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91449_() { return new EntityArgument(); } // entity

    @Override
    public EntitySelector parse(StringReader reader) {
        return new EntitySelector(reader.readUnquotedString());
    }
}
