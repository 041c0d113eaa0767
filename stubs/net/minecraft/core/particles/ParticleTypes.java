// Minecraft stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain strings, where Minecraft holds particle type objects.
     */
    public static final String f_123744_ = "flame", f_123762_ = "smoke", f_123756_ = "flame_burst", f_123796_ = "cloud";
}
