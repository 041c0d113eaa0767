// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Sets no value bounds; Minecraft's ranged attributes clamp to set limits.
     */
    public static final Attribute f_22276_ = new Attribute("max_health", 20), f_22278_ = new Attribute("knockback_resistance", 0),
            f_22279_ = new Attribute("movement_speed", 0.1), f_22284_ = new Attribute("armor", 0), f_22285_ = new Attribute("armor_toughness", 0);
}
