/*
 * Breathes fire in a short cone ahead of the caster. It plays a sound, scatters flame and smoke
 * particles along the view and adds a small burst near the mouth. It then damages and ignites
 * living entities inside the cone. Targets are first gathered from a box around the cone's axis.
 * Each is then kept or dropped by its distance and by the angle between lookVec and the direction
 * to its middle.
 */
package net.welnevel.somnium.test;

import java.util.List;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * 炎を吐くアビリティ。視線方向のコーン状範囲にパーティクルを出し、
 * 範囲内のエンティティにダメージを与えて炎上させる。
 */
public class FireBreathAbility extends AbilityType {
    /**
     * Also used, plus one block, as the distance cut-off for hits.
     */
    private static final double RANGE = 3.0;           // コーンの長さ（メートル）
    /**
     * Compared with the dot product of lookVec and a unit vector; 0.7 lets through targets up to
     * about 45.6 degrees off the view line.
     */
    private static final double CONE_HALF_ANGLE_COS = 0.7; // cos(~45°) コーンの開き
    private static final int FIRE_SECONDS = 3;

    public FireBreathAbility() {
        super(new Properties()
                .activationType(ActivationType.INSTANT)
                .cooldown(40) // 2秒
                .staminaCost(15.0f)
                .icon(new ResourceLocation("somnium", "textures/ability/fire_breath.png")));
    }

    @Override
    public void onActivate(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();
        // The cast is needed for the particle method m_8767_; any other level type here would
        // throw a ClassCastException.
        ServerLevel level = (ServerLevel) context.getLevel();
        level.m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11874_, SoundSource.PLAYERS,
                0.8F, 0.8F);

        // パーティクルでコーンを描画
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        for (int i = 0; i < 30; i++) {
            // Each of the 30 particles sits at a random distance along the view; with a draw of
            // 0.5 the distance is 0.5 + 0.5 * 3.0 = 2.0.
            double distance = 0.5 + level.f_46441_.m_188500_() * RANGE;
            // Spread is multiplied by distance, which shapes the cloud as a cone. With distance
            // 2.0 and a draw of 0.9, spreadX is 0.4 * 0.5 * 2.0 = 0.4. The vertical factor of 0.3
            // is smaller than the sideways 0.5, so the cone is flatter than it is wide.
            double spreadX = (level.f_46441_.m_188500_() - 0.5) * 0.5 * distance;
            double spreadY = (level.f_46441_.m_188500_() - 0.5) * 0.3 * distance;
            double spreadZ = (level.f_46441_.m_188500_() - 0.5) * 0.5 * distance;

            double px = eyePos.f_82479_ + lookVec.f_82479_ * distance + spreadX;
            // The 0.2 drop places the stream just below eye level.
            double py = eyePos.f_82480_ + lookVec.f_82480_ * distance + spreadY - 0.2;
            double pz = eyePos.f_82481_ + lookVec.f_82481_ * distance + spreadZ;

            level.m_8767_(ParticleTypes.f_123744_, px, py, pz, 1,
                    lookVec.f_82479_ * 0.15, lookVec.f_82480_ * 0.05, lookVec.f_82481_ * 0.15, 0.03);
            // True for i = 0, 3, ..., 27, so ten of the thirty points also get a second particle.
            if (i % 3 == 0) {
                level.m_8767_(ParticleTypes.f_123762_, px, py, pz, 1,
                        0, 0.02, 0, 0.01);
            }
        }

        // 口元に小さなバーストを生成
        for (int i = 0; i < 5; i++) {
            // With draws from 0 to 1, the burst points lie between 0.3 and 0.8 along the view and
            // 0.3 below the eye.
            double d = 0.3 + level.f_46441_.m_188500_() * 0.5;
            level.m_8767_(ParticleTypes.f_123756_, eyePos.f_82479_ + lookVec.f_82479_ * d,
                    eyePos.f_82480_ + lookVec.f_82480_ * d - 0.3, eyePos.f_82481_ + lookVec.f_82481_ * d,
                    1, 0, 0, 0, 0);
        }

        // コーン範囲内のエンティティにダメージ＋炎上
        Vec3 coneEnd = eyePos.m_82549_(lookVec.m_82490_(RANGE));
        // The box spans eyePos to coneEnd with a one-block margin on each side and serves only as
        // a coarse first filter; the loop below does the exact test.
        AABB area = new AABB(
                Math.min(eyePos.f_82479_, coneEnd.f_82479_) - 1,
                Math.min(eyePos.f_82480_, coneEnd.f_82480_) - 1,
                Math.min(eyePos.f_82481_, coneEnd.f_82481_) - 1,
                Math.max(eyePos.f_82479_, coneEnd.f_82479_) + 1,
                Math.max(eyePos.f_82480_, coneEnd.f_82480_) + 1,
                Math.max(eyePos.f_82481_, coneEnd.f_82481_) + 1);
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area,
                entity -> entity != player && entity.m_6084_());

        for (LivingEntity entity : entities) {
            // Aims at the entity's mid-height by adding half of m_20206_() upward before
            // subtracting eyePos.
            Vec3 toEntity = entity.m_20182_().m_82520_(0, entity.m_20206_() / 2.0f, 0).m_82546_(eyePos);
            double dist = toEntity.m_82553_();
            // Entities up to RANGE + 1.0 = 4.0 away pass, one block more than the cone length.
            if (dist > RANGE + 1.0) continue;

            Vec3 toEntityNorm = toEntity.m_82541_();
            // An entity straight ahead gives about 1.0 and passes. One 60 degrees off gives about
            // 0.5 and is skipped.
            double dot = lookVec.m_82526_(toEntityNorm);
            if (dot >= CONE_HALF_ANGLE_COS) {
                // Fire is set before the 4.0 damage is dealt, and both happen only for entities
                // that pass the angle test.
                entity.m_20254_(FIRE_SECONDS);
                entity.m_6469_(player.m_269291_().m_269075_(player), 4.0f);
            }
        }
    }
}
