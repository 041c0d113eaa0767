// Minecraft stand-in.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Plain strings, not Minecraft's effect objects.
     */
    public static final String f_19606_ = "resistance", f_19608_ = "water_breathing", f_19619_ = "glowing";
}
