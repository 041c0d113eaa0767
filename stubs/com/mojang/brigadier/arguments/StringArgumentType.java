// Brigadier stand-in: one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.builder.ArgumentBuilder.CommandContext;

public class StringArgumentType {
    /**
     * Gives null here; Brigadier returns a greedy string argument type.
     */
    public static StringArgumentType greedyString() { return null; }
    public static String getString(CommandContext<?> context, String name) { return context.arguments().get(name); }
}
