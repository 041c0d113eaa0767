/*
 * A power groups ability suppliers with display data and flags, and its chained setters change one
 * mutable instance. Each ability call adds an Entry that points back to this power. The overloads
 * store either a progression condition, a prerequisite, or neither, and never both. Both kinds of
 * check take a ServerPlayer; HasPowerPrerequisite and HasTagPrerequisite are prerequisites of this
 * kind.
 */
package net.welnevel.somnium.core.power;

import java.util.*;
import java.util.function.Supplier;
import net.welnevel.somnium.core.ability.AbilityType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Abilities granted together. With progression, one with a condition is locked until it is met.
 */
public class Power {
    public interface ProgressionCondition {
        boolean isMet(ServerPlayer player);
    }

    /** Needed each time the ability is used or ticks. */
    public interface Prerequisite {
        boolean test(ServerPlayer player);
    }

    /**
     * The ability is stored as a Supplier, so the AbilityType is resolved only when get is called,
     * not when the power is built.
     */
    public record Entry(Power power, Supplier<AbilityType> ability, ProgressionCondition condition, Prerequisite prerequisite) {}

    public final List<Entry> abilities = new ArrayList<>();
    public Component displayName;
    public ResourceLocation icon, autoGrantTag;
    public boolean progressionEnabled, powerLevelEnabled;

    public static Power builder() { return new Power(); }

    public Power displayName(Component name) { displayName = name; return this; }
    public Power icon(ResourceLocation texture) { icon = texture; return this; }
    public Power autoGrantTag(ResourceLocation tag) { autoGrantTag = tag; return this; }
    public Power progressionEnabled(boolean enabled) { progressionEnabled = enabled; return this; }
    /**
     * This setter takes no argument, so it can only turn the flag on.
     */
    public Power powerLevelEnabled() { powerLevelEnabled = true; return this; }
    /**
     * Entries keep the order in which they are added, and nothing checks for duplicates: adding
     * the same supplier twice gives two entries.
     */
    public Power ability(Supplier<AbilityType> ability) { abilities.add(new Entry(this, ability, null, null)); return this; }
    public Power ability(Supplier<AbilityType> ability, ProgressionCondition condition) { abilities.add(new Entry(this, ability, condition, null)); return this; }
    public Power ability(Supplier<AbilityType> ability, Prerequisite prerequisite) { abilities.add(new Entry(this, ability, null, prerequisite)); return this; }
    public Power build() { return this; }
}
