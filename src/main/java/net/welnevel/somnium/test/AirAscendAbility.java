/*
 * Lifts a player who is holding jump, as a passive ability run every tick. Each tick passes three
 * gates in order: Curios must be loaded, CuriosHelper.hasItem must report Items.f_42516_ for the
 * player, and the reflected jumping flag must be set. Only then is the motion's f_82480_ raised
 * and one particle spawned below the player. The ability starts disabled, and its enable and
 * disable hooks do nothing.
 */
package net.welnevel.somnium.test;

import java.lang.reflect.Field;

import net.welnevel.somnium.compat.curios.CuriosCompat;
import net.welnevel.somnium.compat.curios.CuriosHelper;
import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Somnium のテスト用アビリティ。
 *
 * <p>ジャンプボタンを押している間、空中にいるとゆっくり上昇する。
 * {@link ActivationType#PASSIVE} を使用し、毎 tick {@link #onPassiveTick} で処理。
 * {@link CuriosCompat#isLoaded()} と {@link CuriosHelper#hasItem} を使用して
 * Curios スロットに {@link Items#f_42516_} がある場合のみ発動する。
 */
public class AirAscendAbility extends AbilityType {
    /**
     * Looked up once when the class loads and shared by every call to isJumping.
     */
    private static final Field JUMPING_FIELD =
            ObfuscationReflectionHelper.findField(LivingEntity.class, "f_20899_");

    private static final double ASCEND_SPEED = 0.15;
    private static final double MAX_ASCEND_VELOCITY = 0.5;

    public AirAscendAbility() {
        super(new Properties()
                .activationType(ActivationType.PASSIVE)
                .defaultEnabled(false)
                .icon(new ResourceLocation("somnium", "textures/ability/air_ascend.png")));
    }

    @Override
    public void onPassiveTick(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();

        // Checked before hasItem so that CuriosHelper is reached only when Curios is loaded.
        if (!CuriosCompat.isLoaded()) return;
        if (!CuriosHelper.hasItem(player, Items.f_42516_)) return;

        if (!isJumping(player)) return;

        Vec3 motion = player.m_20184_();
        // Adds ASCEND_SPEED but never exceeds MAX_ASCEND_VELOCITY: 0.4 + 0.15 = 0.55 is clipped to
        // 0.5, while -0.2 becomes -0.05.
        double newY = Math.min(motion.f_82480_ + ASCEND_SPEED, MAX_ASCEND_VELOCITY);
        player.m_20334_(motion.f_82479_, newY, motion.f_82481_);
        player.f_19789_ = 0;
        player.f_19864_ = true;

        // Particles are spawned only on a ServerLevel, one per tick, scattered on two axes around
        // the player and 0.3 below its m_20186_ coordinate.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            double px = player.m_20185_() + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.8;
            double py = player.m_20186_() - 0.3;
            double pz = player.m_20189_() + (serverLevel.f_46441_.m_188500_() - 0.5) * 0.8;
            serverLevel.m_8767_(ParticleTypes.f_123796_, px, py, pz,
                    1, 0, -0.05, 0, 0.02);
        }
    }

    @Override
    public void onEnabled(AbilityActivationContext context) {}

    @Override
    public void onDisabled(AbilityActivationContext context) {}

    private static boolean isJumping(LivingEntity entity) {
        try {
            // An access failure is read as not jumping, so the tick ends with no lift.
            return JUMPING_FIELD.getBoolean(entity);
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
