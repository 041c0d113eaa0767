/*
 * Finds the nearest live TestGeoEntity around the player when this instant ability fires, and
 * starts its extraction. The search box grows the player's bounds by RANGE. A filter then keeps
 * entities whose m_6084_ is true and whose m_20270_ to the player is at most RANGE, and the lowest
 * m_20270_ wins. With no candidate the player gets a message and nothing else happens; otherwise a
 * sound plays at the target, startExtraction runs and the player is told.
 */
package net.welnevel.somnium.test;

import java.util.List;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * 近くのTestGeoEntity を Extraction 状態に切り替える。
 */
public class MineralExtractionAbility extends AbilityType {
    private static final double RANGE = 5.0;

    public MineralExtractionAbility() {
        super(new Properties()
                .activationType(ActivationType.INSTANT)
                .cooldown(60) // 3秒
                .staminaCost(10.0f)
                .icon(new ResourceLocation("somnium", "textures/ability/mineral_extraction.png")));
    }

    @Override
    public void onActivate(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();
        // 範囲内の最も近い TestGeoEntity を検索
        AABB searchArea = player.m_20191_().m_82400_(RANGE);
        Level level = player.m_9236_();
        // The box is square, so it is the m_20270_ filter that limits the pick to RANGE.
        List<TestGeoEntity> entities = level.m_6443_(
                TestGeoEntity.class, searchArea,
                entity -> entity.m_6084_() && entity.m_20270_(player) <= RANGE);

        if (entities.isEmpty()) {
            player.m_213846_(
                    Component.m_237113_("No mineral deposit found within range."));
            return;
        }

        // 最も近いものを選択
        TestGeoEntity target = entities.get(0);
        double closestDist = target.m_20270_(player);
        // Strict < keeps the earlier entity on ties, so values 3.2, 1.8 and 4.0 select the 1.8
        // one. The first element seeds the search, so revisiting it changes nothing.
        for (TestGeoEntity e : entities) {
            double d = e.m_20270_(player);
            if (d < closestDist) {
                closestDist = d;
                target = e;
            }
        }

        level.m_6263_(null,
                target.m_20185_(), target.m_20186_(), target.m_20189_(),
                SoundEvents.f_144242_, SoundSource.BLOCKS,
                1.0F, 0.5F);

        // エクストラクション開始
        target.startExtraction();
        player.m_213846_(
                Component.m_237113_("Extracting minerals..."));
    }
}
