/*
 * Defines a transformation ability with zero-tick transform-in and transform-out, maxDuration 0,
 * no cancellation by damage, and voluntary activation allowed. While transformed, the player model
 * uses a custom skin texture at scale 1.1, and four attribute modifiers are declared through the
 * properties builder. The effect f_19606_ is managed by the lifecycle hooks: it is granted when
 * the transform completes and again on every transformed tick. It is passed to m_21195_ when
 * de-transformation starts or the transformation is canceled.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.transformation.TransformationAbilityType;
import net.welnevel.somnium.core.ability.transformation.TransformationData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 测试用 transformation 能力。常驻形态，让玩家看起来变大，
 * 获得护甲、韧性、抗击退、减速、抗性等效果。
 */
public class RockSolidTransformation extends TransformationAbilityType {

    /** 每次重新施加效果的持续时间（tick） */
    private static final int EFFECT_DURATION = 60;

    public RockSolidTransformation() {
        // Each modifier has its own somnium ResourceLocation, so the four entries stay distinct.
        // All four use ADDITION, which adds 10.0, 4.0, 0.8 and -0.03 to their attributes' base
        // values.
        super(new TransformationProperties()
                .transformInDuration(0)
                .transformOutDuration(0)
                .maxDuration(0)
                .cancelableByDamage(false)
                .allowVoluntaryActivation(true)
                .icon(new ResourceLocation("somnium", "textures/ability/rock_solid.png"))
                .visualData(TransformationData.builder()
                        .transformedTexture(new ResourceLocation("somnium", "textures/ability/transformation/skin_layer_testing.png"))
                        .modelScale(1.1f)
                        .build())
                .attributeModifier(
                        Attributes.f_22284_,
                        new ResourceLocation("somnium", "rock_solid_armor"),
                        10.0, AttributeModifier.Operation.ADDITION)
                .attributeModifier(
                        Attributes.f_22285_,
                        new ResourceLocation("somnium", "rock_solid_toughness"),
                        4.0, AttributeModifier.Operation.ADDITION)
                .attributeModifier(
                        Attributes.f_22278_,
                        new ResourceLocation("somnium", "rock_solid_kb_resist"),
                        0.8, AttributeModifier.Operation.ADDITION)
                .attributeModifier(
                        Attributes.f_22279_,
                        new ResourceLocation("somnium", "rock_solid_slow"),
                        -0.03, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public void onTransformComplete(AbilityActivationContext context) {
        applyResistanceEffect(context.getPlayer());
    }

    @Override
    public void onTransformedTick(AbilityActivationContext context) {
        // Re-granting on each transformed tick keeps the 60-tick instance topped up. Without this
        // call the effect would lapse three seconds after onTransformComplete.
        applyResistanceEffect(context.getPlayer());
    }

    @Override
    public void onDeTransformStart(AbilityActivationContext context) {
        // This hook and onTransformCanceled make the same m_21195_ call with the effect that
        // applyResistanceEffect grants, so both exit routes treat it alike.
        context.getPlayer().m_21195_(MobEffects.f_19606_);
    }

    @Override
    public void onTransformCanceled(AbilityActivationContext context) {
        context.getPlayer().m_21195_(MobEffects.f_19606_);
    }

    private void applyResistanceEffect(ServerPlayer player) {
        // Amplifier 1 is the second effect level. The three booleans mark the effect as ambient,
        // hide its particles and show its icon. At 20 ticks per second, EFFECT_DURATION is three
        // seconds.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19606_, EFFECT_DURATION, 1, true, false, true));
    }
}
