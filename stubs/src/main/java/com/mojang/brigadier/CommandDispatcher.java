// Stand-in for Brigadier's CommandDispatcher: walks the registered tree along a typed line and runs the command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /** A node whose requirement the source fails is treated as absent. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        while (reader.canRead()) {
            ArgumentBuilder<S> next = null;
            int start = reader.getCursor();
            // Children are tried in the order they were added and the first that parses wins,
            // whereas real Brigadier takes a matching literal child ahead of argument children.
            for (ArgumentBuilder<S> child : node.children) {
                reader.setCursor(start);
                if (!child.requirement.test(source)) continue;
                Object value;
                try {
                    value = child.parse(reader);
                } catch (IllegalArgumentException e) {
                    value = null;
                }
                if (value != null && (!reader.canRead() || reader.peek() == ' ')) {
                    if (child.type != null) arguments.put(child.name, value);
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            if (reader.canRead()) reader.skip();
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
