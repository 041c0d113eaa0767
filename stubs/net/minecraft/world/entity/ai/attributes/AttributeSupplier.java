// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier extends java.util.HashMap<Attribute, Double> {
    public static class Builder extends AttributeSupplier {
        public Builder m_22268_(Attribute a, double value) { put(a, value); return this; }
        /**
         * Returns the builder itself; Minecraft builds a new supplier from it.
         */
        public AttributeSupplier m_22265_() { return this; }
    }
}
