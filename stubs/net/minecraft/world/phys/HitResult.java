// Minecraft stand-in.
package net.minecraft.world.phys;

public class HitResult {
    /**
     * Minecraft also has an ENTITY hit type, which is missing here.
     */
    public enum Type { MISS, BLOCK }
}
