// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    static final ModList LOADED = new ModList();
    /**
     * Empty until filled, while Forge lists every loaded mod.
     */
    public final Set<String> mods = new HashSet<>();
    public static ModList get() { return LOADED; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
