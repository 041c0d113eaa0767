/*
 * Renders TestGeoEntity through GeckoLib's entity renderer, giving each renderer its own
 * TestGeoModel for looking up assets.
 */
package net.welnevel.somnium.test;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * 测试用 GeckoLib 渲染器。
 */
public class TestGeoRenderer extends GeoEntityRenderer<TestGeoEntity> {

    public TestGeoRenderer(EntityRendererProvider.Context context) {
        super(context, new TestGeoModel());
    }
}
