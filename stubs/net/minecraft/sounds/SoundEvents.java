// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Plain strings, not Minecraft's sound event objects.
     */
    public static final String f_11852_ = "entity.enderman.teleport", f_11874_ = "item.firecharge.use",
            f_11705_ = "entity.blaze.shoot", f_144242_ = "block.amethyst_block";
}
