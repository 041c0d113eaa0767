/*
 * An instant ability in the UTILITY category that gives 2.0 health when the player is below
 * maximum, with a cooldown of 10 ticks.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * 体力を回復するテスト用アビリティ。
 *
 * <ul>
 *   <li><b>カテゴリ UTILITY</b></li>
 *   <li><b>回復</b> —— onActivate で体力が最大値未満なら少量回復する</li>
 * </ul>
 */
public class HealAbility extends AbilityType {
    public HealAbility() {
        super(new Properties()
                .activationType(ActivationType.INSTANT)
                .cooldown(10)
                .category(TestContent.UTILITY)
                .icon(new ResourceLocation("somnium", "textures/ability/heal.png")));
    }

    @Override
    public void onActivate(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();
        float current = player.m_21223_();
        float max = player.m_21233_();
        // At full health nothing is given. At 19.0 of 20.0, 2.0 is passed to m_5634_, and any
        // capping at the maximum is left to that method.
        if (current < max) {
            player.m_5634_(2.0f);
        }
    }
}
