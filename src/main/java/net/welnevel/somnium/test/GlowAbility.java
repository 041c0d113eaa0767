/*
 * A passive ability that keeps a status effect on the player while enabled. It gives the effect
 * again on every passive tick and removes it when the ability is disabled.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Somnium のテスト用アビリティ。
 * パッシブで持続的に発光効果を適用する。
 * {@link ActivationType#PASSIVE} を使用し、{@link AbilityType#onPassiveTick} で毎tick処理。
 */
public class GlowAbility extends AbilityType {

    public GlowAbility() {
        super(new Properties()
                .activationType(ActivationType.PASSIVE)
                .defaultEnabled(false)
                .icon(new ResourceLocation("somnium", "textures/ability/glow.png")));
    }

    @Override
    public void onPassiveTick(AbilityActivationContext context) {
        // If this runs every tick, the 40-tick duration keeps being refreshed and stays close to
        // full. The effect is given at amplifier 0, marked ambient, without particles, with its
        // icon shown.
        ServerPlayer player = context.getPlayer();
        // 毎tick効果を再適用して持続させる
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19619_,
                40,  // 2秒
                0, true, false, true));
    }

    @Override
    public void onDisabled(AbilityActivationContext context) {
        // 発光効果を削除
        context.getPlayer().m_21195_(MobEffects.f_19619_);
    }
}
