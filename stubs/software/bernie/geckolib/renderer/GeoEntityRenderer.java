// GeckoLib stand-in.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }

    /**
     * Prints names and resource paths instead of drawing the model, unlike GeckoLib's renderer.
     */
    public void render(T e) {
        System.out.println(e.type.id + " at " + e.m_20182_() + " model " + model.getModelResource(e) + " texture " + model.getTextureResource(e) + " animations " + model.getAnimationResource(e));
        e.getAnimatableInstanceCache().controllers().values().forEach(c -> System.out.println("  controller " + c));
    }
}
