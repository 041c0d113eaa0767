// Brigadier stand-in.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class CommandDispatcher<S> {
    final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);
    public void register(ArgumentBuilder<S> command) { root.then(command); }
    /**
     * The input is split on runs of spaces, while Brigadier's reader also handles quoted strings.
     */
    public int execute(String input, S source) { return root.execute(List.of(input.split(" +")), source, new HashMap<>()); }
}
