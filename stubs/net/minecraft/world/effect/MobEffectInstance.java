// Minecraft stand-in.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public final int amplifier;
    public int duration;

    /**
     * Drops the ambient, visible and icon flags, which Minecraft keeps.
     */
    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible, boolean icon) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
}
