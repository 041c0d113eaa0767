/*
 * Defines a GeckoLib mob whose attributes f_22276_ and f_22279_ are set to 10.0 and 0.0. It loops
 * an idle animation until an extraction sequence starts. startExtraction sets a 30-tick timer and
 * fires the triggerable shake animation. The m_8119_ override counts the timer down when the
 * level's m_5776_ check is false; at zero it spawns an item stack and calls m_146870_. The idle
 * controller reads the same timer so that it stops looping while extraction runs.
 */
package net.welnevel.somnium.test;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 测试用 GeckoLib 实体。
 */
public class TestGeoEntity extends PathfinderMob implements GeoEntity {

    /**
     * One GeckoLib instance cache per entity, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** >= 0 表示正在挖掘中（按 tick 倒数），-1 表示非挖掘状态。 */
    private int extractionTimer = -1;

    public TestGeoEntity(EntityType<? extends TestGeoEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)  // 最大血量 10
                .m_22268_(Attributes.f_22279_, 0.0);    // 不移动
    }

    /**
     * Two controllers are registered. The shake controller's handler always returns STOP, so it
     * plays only when triggerAnim fires its registered "shake" animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // 循环待机动画 — 挖掘中暂停
        controllers.add(new AnimationController<>(this, "main", 5, state -> {
            // Returning STOP while the timer is non-negative halts the idle loop for the whole
            // extraction. The 5 passed above is the controller's transition time in ticks.
            if (extractionTimer >= 0) {
                return PlayState.STOP;
            }
            state.getController().setAnimation(
                    RawAnimation.begin().thenLoop("animation.test_entity.idle"));
            return PlayState.CONTINUE;
        }));

        // 一次性震动动画 — 通过 triggerableAnim 触发
        controllers.add(new AnimationController<>(this, "shake", 0, state -> PlayState.STOP)
                .triggerableAnim("shake",
                        RawAnimation.begin().thenPlay("animation.test_entity.shake")));
    }

    /**
     * 服务端调用，开始 Stone Extraction 动画序列。
     * 立即触发震动动画并启动服务端计时器；已在进行中时忽略。
     */
    public void startExtraction() {
        // Calls made while a sequence is running do nothing, so the timer is not reset and shake
        // is not retriggered.
        if (extractionTimer >= 0) {
            return;
        }
        // At 20 ticks per second, 30 ticks is 1.5 seconds. triggerAnim takes the controller name
        // first and the animation name second, and both are "shake" here.
        extractionTimer = 30;
        // 触发震动动画
        triggerAnim("shake", "shake");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().m_5776_() && extractionTimer >= 0) {
            extractionTimer--;

            // The decrement comes before this check, so starting from 30 the timer reaches 0 on
            // the 30th counted tick. In that same tick the stack spawns half a block above the
            // entity's Y and m_146870_ is called.
            if (extractionTimer <= 0) {
                // 计时结束 — 生成方块掉落物并移除自身
                ItemEntity drop = new ItemEntity(this.m_9236_(),
                        this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                        new ItemStack(Blocks.f_50090_));
                this.m_9236_().m_7967_(drop);
                this.m_146870_();
            }
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
