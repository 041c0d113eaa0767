/*
 * Immutable look of a transformed player: a texture and a model scale. builder starts with a null
 * texture and scale 1.0, each setter returns a new copy, and build returns the value itself.
 */
package net.welnevel.somnium.core.ability.transformation;

import net.minecraft.resources.ResourceLocation;

/**
 * How a transformed player looks on clients.
 */
public record TransformationData(ResourceLocation transformedTexture, float modelScale) {
    public static TransformationData builder() { return new TransformationData(null, 1.0f); }
    public TransformationData transformedTexture(ResourceLocation texture) { return new TransformationData(texture, modelScale); }
    public TransformationData modelScale(float scale) { return new TransformationData(transformedTexture, scale); }
    public TransformationData build() { return this; }
}
