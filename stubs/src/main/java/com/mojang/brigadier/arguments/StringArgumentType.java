// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
    public static ArgumentType<String> string() { return reader -> reader.readString(); }
}
