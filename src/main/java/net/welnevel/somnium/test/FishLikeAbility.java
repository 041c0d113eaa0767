/*
 * A passive ability that, on each passive tick, gives an effect and a swim speed modifier while
 * m_20069_() is true and takes both away otherwise. Both paths can run every tick without piling
 * anything up. The effect is simply given again, and the modifier is looked up by its fixed UUID
 * before it is added or removed. Disabling calls the same removal, so nothing stays behind.
 */
package net.welnevel.somnium.test;

import java.util.UUID;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeMod;

/**
 * フィッシュライク
 * 水中で活動しやすくなる。
 */
public class FishLikeAbility extends AbilityType {
    /**
     * Kept fixed so a modifier added on one tick can be found and removed on a later one.
     */
    private static final UUID SWIM_SPEED_UUID = UUID.fromString("a5f2c6d8-1234-4abc-9def-abcdef123456");
    private static final String SWIM_SPEED_NAME = "somnium.fish_like.swim_speed";
    /**
     * With MULTIPLY_BASE, a base swim speed of 1.0 gains 0.8 and becomes 1.8.
     */
    private static final double SWIM_SPEED_BONUS = 0.8; // 80%
    /**
     * Given again on every tick in water, so it runs out only if ticks stop without a removal
     * call.
     */
    private static final int EFFECT_DURATION = 60; // 3秒

    public FishLikeAbility() {
        super(new Properties()
                .activationType(ActivationType.PASSIVE)
                .defaultEnabled(false)
                .icon(new ResourceLocation("somnium", "textures/ability/fish_like.png")));
    }

    @Override
    public void onPassiveTick(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();

        if (player.m_20069_()) {
            applyWaterEffects(player);
        } else {
            removeWaterEffects(player);
        }
    }

    /**
     * Enabling does nothing by itself; the effects arrive on the next passive tick.
     */
    @Override
    public void onEnabled(AbilityActivationContext context) {
    }

    @Override
    public void onDisabled(AbilityActivationContext context) {
        // Clears the effect and the modifier at once, even if the player is still in water.
        removeWaterEffects(context.getPlayer());
    }

    /**
     * 水中効果を適用する。
     */
    private void applyWaterEffects(ServerPlayer player) {
        // 水中用の効果を付与
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19608_,
                EFFECT_DURATION,
                0,    // レベル0
                true,
                false,
                true));

        // 遊泳速度を増加
        AttributeInstance swimSpeed = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        // Nothing is added when the player has no swim speed attribute.
        if (swimSpeed != null) {
            // 安全のため修飾子が存在しないことを確認
            if (swimSpeed.m_22111_(SWIM_SPEED_UUID) == null) {
                // The presence check above stops the same UUID from being added again on every
                // tick spent in water.
                swimSpeed.m_22118_(new AttributeModifier(
                        SWIM_SPEED_UUID,
                        SWIM_SPEED_NAME,
                        SWIM_SPEED_BONUS,
                        AttributeModifier.Operation.MULTIPLY_BASE));
            }
        }
    }

    /**
     * 水中効果を削除する。
     */
    private void removeWaterEffects(ServerPlayer player) {
        // 水中用の効果を削除
        player.m_21195_(MobEffects.f_19608_);

        // 遊泳速度の修飾子を削除
        AttributeInstance swimSpeed = player.m_21051_(ForgeMod.SWIM_SPEED.get());
        // Removes the modifier only when it is present, so after the first tick out of water,
        // later calls leave the attribute unchanged.
        if (swimSpeed != null && swimSpeed.m_22111_(SWIM_SPEED_UUID) != null) {
            swimSpeed.m_22120_(SWIM_SPEED_UUID);
        }
    }
}
