// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
    final double base;
    final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double base) { this.base = base; }
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    /**
     * Replaces any modifier with the same id, where Minecraft throws instead.
     */
    public void m_22118_(AttributeModifier m) { modifiers.put(m.id(), m); }
    public void m_22125_(AttributeModifier m) { modifiers.put(m.id(), m); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    double sum(Operation operation) { return modifiers.values().stream().filter(m -> m.operation() == operation).mapToDouble(AttributeModifier::amount).sum(); }
    /**
     * The result is not clamped to the attribute's range, unlike Minecraft.
     */
    public double m_22135_() {
        double added = base + sum(Operation.ADDITION), total = added + added * sum(Operation.MULTIPLY_BASE);
        for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.MULTIPLY_TOTAL) total *= 1 + m.amount();
        return total;
    }
}
