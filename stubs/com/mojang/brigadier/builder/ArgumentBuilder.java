// Brigadier stand-in: a node of the command tree, a literal or a word argument.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    public record CommandContext<S>(S getSource, Map<String, String> arguments) {}

    final String name;
    final boolean argument;
    final List<ArgumentBuilder<S>> children = new ArrayList<>();
    ToIntFunction<CommandContext<S>> command;
    Predicate<S> requirement = s -> true;

    public ArgumentBuilder(String name, boolean argument) { this.name = name; this.argument = argument; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public int execute(List<String> words, S source, Map<String, String> arguments) {
        if (words.isEmpty() && command != null) return command.applyAsInt(new CommandContext<>(source, arguments));
        // An argument child always takes exactly one word here, while Brigadier parses by argument
        // type, and a greedy string takes the rest of the input.
        for (ArgumentBuilder<S> child : children) if (!words.isEmpty() && child.requirement.test(source) && (child.argument || child.name.equals(words.get(0)))) {
            if (child.argument) arguments.put(child.name, words.get(0));
            return child.execute(words.subList(1, words.size()), source, arguments);
        }
        // Brigadier reports this as a CommandSyntaxException.
        throw new IllegalArgumentException("Unknown or incomplete command");
    }
}
