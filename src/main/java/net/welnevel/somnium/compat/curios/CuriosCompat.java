/*
 * Reports whether a mod with id "curios" is in Forge's mod list.
 */
package net.welnevel.somnium.compat.curios;

import net.minecraftforge.fml.ModList;

/**
 * Whether Curios is loaded.
 */
public final class CuriosCompat {
    public static boolean isLoaded() {
        return ModList.get().isLoaded("curios");
    }
}
