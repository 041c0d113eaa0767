/*
 * Supplies GeckoLib with the model, texture and animation locations for TestGeoEntity. The model
 * and animation JSON come from the somnium namespace, and the texture is a vanilla block texture
 * from the minecraft namespace. Each method ignores its entity argument, so every instance shares
 * the same assets.
 */
package net.welnevel.somnium.test;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * 测试用 GeckoLib 模型。使用 "geo/" 前缀布局的资源。
 */
public class TestGeoModel extends GeoModel<TestGeoEntity> {

    @Override
    public ResourceLocation getModelResource(TestGeoEntity animatable) {
        return new ResourceLocation("somnium", "geo/test_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TestGeoEntity animatable) {
        return new ResourceLocation("minecraft", "textures/block/diamond_block.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TestGeoEntity animatable) {
        return new ResourceLocation("somnium", "animations/test_entity.animation.json");
    }
}
