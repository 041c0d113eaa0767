/*
 * Base class for abilities. It holds one Properties object set in the constructor and offers four
 * hooks with empty bodies for subclasses to override. Properties is a chained builder: each setter
 * assigns a public field and returns the same object. Its defaults are INSTANT activation, zero
 * cooldown, enabled by default, zero stamina cost, and a null icon and category.
 */
package net.welnevel.somnium.core.ability;

import net.welnevel.somnium.core.category.AbilityCategory;
import net.minecraft.resources.ResourceLocation;

/**
 * An ability: its properties and the hooks that the player's use and ticks call.
 */
public abstract class AbilityType {
    private final Properties properties;

    protected AbilityType(Properties properties) {
        this.properties = properties;
    }

    public Properties getProperties() { return properties; }

    public void onActivate(AbilityActivationContext context) {}
    public void onPassiveTick(AbilityActivationContext context) {}
    public void onEnabled(AbilityActivationContext context) {}
    public void onDisabled(AbilityActivationContext context) {}

    public static class Properties {
        public ActivationType activationType = ActivationType.INSTANT;
        public int cooldown;
        public boolean defaultEnabled = true;
        public ResourceLocation icon;
        public AbilityCategory category;
        public float staminaCost;

        public Properties activationType(ActivationType type) { activationType = type; return this; }
        public Properties cooldown(int ticks) { cooldown = ticks; return this; }
        public Properties defaultEnabled(boolean enabled) { defaultEnabled = enabled; return this; }
        public Properties icon(ResourceLocation texture) { icon = texture; return this; }
        public Properties category(AbilityCategory abilityCategory) { category = abilityCategory; return this; }
        public Properties staminaCost(float cost) { staminaCost = cost; return this; }
    }
}
