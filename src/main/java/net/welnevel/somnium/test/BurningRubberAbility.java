/*
 * Teleports the caster to a landing point found by tracing blocks along its view, then sets fire
 * to living entities around that point. onActivate does everything in one pass. It builds the ray
 * from eyePos and lookVec and picks the target from the trace result. It then plays a sound, moves
 * the player, plays a second sound at the target and searches a box around it. The first sound
 * reads the player's position before the move, so it plays at the departure point; moving it after
 * the teleport would put both sounds at the destination.
 */
package net.welnevel.somnium.test;

import java.util.List;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * バーニングラバー。視線の先へテレポートし、
 * 着地点周囲の Mob を炎上させる。
 */
public class BurningRubberAbility extends AbilityType {
    /**
     * Length of the traced ray, and also how far the player goes when no block is hit.
     */
    private static final double MAX_DISTANCE = 50.0; // 転送距離 m
    /**
     * Half the edge of the cube searched at the landing point, so the area is a box and not a
     * sphere; an entity near a corner, about 8.7 blocks away, still catches fire.
     */
    private static final double FIRE_RADIUS = 5.0;   // 着地後の炎上半径
    private static final int FIRE_DURATION_SECONDS = 5; // 炎の持続時間（秒）

    public BurningRubberAbility() {
        super(new Properties()
                .activationType(ActivationType.INSTANT)
                .cooldown(200) // 10秒 間隔
                .icon(new ResourceLocation("somnium", "textures/ability/burning_rubber.png")));
    }

    @Override
    public void onActivate(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();
        Level level = context.getLevel();

        // 視線方向を取得（プレイヤーが向いてる方向をそのまま使う）
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        // Far end of the trace, MAX_DISTANCE along lookVec from eyePos; the trace ignores fluids,
        // so water does not stop it.
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(MAX_DISTANCE));

        // 視線上のブロックを判定
        BlockHitResult hitResult = level.m_45547_(new ClipContext(
                eyePos, endPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));

        double targetX, targetY, targetZ;

        // On a miss the target is endPos itself, so the player can land in midair 50 blocks away.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            // ブロックに当たらなかったら視野距離いっぱい先へ
            targetX = endPos.f_82479_;
            targetY = endPos.f_82480_;
            targetZ = endPos.f_82481_;
        } else {
            // ブロックの上面を着地点にする
            BlockPos hitPos = hitResult.m_82425_();
            // The offsets put the player at the centre of the hit block's top face: a hit block at
            // 10, 64, -3 gives 10.5, 65.0, -2.5. The top face is used whichever face the ray
            // struck, even a wall or a ceiling.
            targetX = hitPos.m_123341_() + 0.5;
            targetY = hitPos.m_123342_() + 1.0;
            targetZ = hitPos.m_123343_() + 0.5;
        }

        // テレポート前の演出
        level.m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11852_, SoundSource.PLAYERS,
                1.0F, 1.0F);

        // テレポート
        player.m_6021_(targetX, targetY, targetZ);

        // 着弾演出
        level.m_6263_(null,
                targetX, targetY, targetZ,
                SoundEvents.f_11852_, SoundSource.PLAYERS,
                1.0F, 0.5F);

        // 周囲のMobを炎上させる（一定時間）
        AABB area = new AABB(
                targetX - FIRE_RADIUS, targetY - FIRE_RADIUS, targetZ - FIRE_RADIUS,
                targetX + FIRE_RADIUS, targetY + FIRE_RADIUS, targetZ + FIRE_RADIUS);
        // The filter leaves out the caster and any entity for which m_6084_() is false. The box is
        // centred on the stored target values, not on a fresh read of the player's position.
        List<LivingEntity> nearbyMobs = level.m_6443_(LivingEntity.class, area,
                entity -> entity != player && entity.m_6084_());
        for (LivingEntity mob : nearbyMobs) {
            // Every entity found gets the same FIRE_DURATION_SECONDS, whatever its distance from
            // the centre.
            mob.m_20254_(FIRE_DURATION_SECONDS);
        }
    }
}
