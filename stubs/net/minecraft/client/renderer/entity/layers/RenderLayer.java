// Minecraft stand-in.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderLayer<T> {
    public abstract void m_6494_(PoseStack poseStack, T entity);
    /**
     * Prints the texture instead of rendering the model with it.
     */
    protected static void m_117376_(ResourceLocation texture, PoseStack poseStack) { System.out.println("  layer " + texture); }
}
