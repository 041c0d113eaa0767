// Forge stand-in.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import java.util.function.Supplier;

public class ForgeMod {
    static final Attribute SWIM = new Attribute("swim_speed", 1);
    public static final Supplier<Attribute> SWIM_SPEED = () -> SWIM;
}
