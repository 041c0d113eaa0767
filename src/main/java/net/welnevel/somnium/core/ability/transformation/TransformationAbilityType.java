/*
 * Base for abilities that change the player's form. It keeps its TransformationProperties in a
 * public field, and TransformationRenderer reads visualData from there to draw transformed
 * players. The plain ability Properties are built from those properties, with only the icon
 * copied. Four more empty hooks mark stages of a transformation for subclasses to override.
 * TransformationProperties is a chained builder of durations, flags, the icon, visual data and
 * attribute modifiers, and each setter returns the same object.
 */
package net.welnevel.somnium.core.ability.transformation;

import java.util.*;
import net.welnevel.somnium.core.ability.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;

/**
 * Changes the player's form until turned back.
 */
public abstract class TransformationAbilityType extends AbilityType {
    public final TransformationProperties transformation;

    protected TransformationAbilityType(TransformationProperties properties) {
        // The icon is copied once, here, so set it on the properties before passing them in. All
        // other base properties keep their defaults, such as INSTANT activation and zero cooldown.
        super(new Properties().icon(properties.icon));
        this.transformation = properties;
    }

    public void onTransformComplete(AbilityActivationContext context) {}
    public void onTransformedTick(AbilityActivationContext context) {}
    public void onDeTransformStart(AbilityActivationContext context) {}
    public void onTransformCanceled(AbilityActivationContext context) {}

    /** Durations in ticks: 0 is at once, or for maxDuration no limit. */
    public static class TransformationProperties {
        public int transformInDuration, transformOutDuration, maxDuration;
        /**
         * Both flags start as true, while the three durations start at 0.
         */
        public boolean cancelableByDamage = true, allowVoluntaryActivation = true;
        public ResourceLocation icon;
        public TransformationData visualData;
        public final Map<AttributeModifier, Attribute> modifiers = new HashMap<>();

        public TransformationProperties transformInDuration(int ticks) { transformInDuration = ticks; return this; }
        public TransformationProperties transformOutDuration(int ticks) { transformOutDuration = ticks; return this; }
        public TransformationProperties maxDuration(int ticks) { maxDuration = ticks; return this; }
        public TransformationProperties cancelableByDamage(boolean cancelable) { cancelableByDamage = cancelable; return this; }
        public TransformationProperties allowVoluntaryActivation(boolean allow) { allowVoluntaryActivation = allow; return this; }
        public TransformationProperties icon(ResourceLocation texture) { icon = texture; return this; }
        public TransformationProperties visualData(TransformationData data) { visualData = data; return this; }

        public TransformationProperties attributeModifier(Attribute attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
            // The UUID is name-based from the id's text, for example "somnium:speed", so the same
            // id always gives the same UUID. The id's text also becomes the modifier's name. The
            // map key is the modifier and the value is the attribute it applies to.
            modifiers.put(new AttributeModifier(UUID.nameUUIDFromBytes(id.toString().getBytes()), id.toString(), amount, operation), attribute);
            return this;
        }
    }
}
