/*
 * Fires small fireballs from the caster: one straight ahead normally, or three spread across 20
 * degrees when m_6047_() is true. shootFireball turns the view direction about the vertical axis
 * by the given offset, spawns the fireball half a block ahead and adds it to the level. onActivate
 * plays one launch sound after all shots.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 火の玉を発射するテスト用アビリティ。
 *
 * <ul>
 *   <li><b>通常時</b>: 視線方向に1つの {@link SmallFireball} を発射する。</li>
 *   <li><b>しゃがみ中</b>: 3方向同時発射 — 正面と、正面から左右に10度ずらした
 *       3つのファイアボールを生成する。</li>
 *   <li>発射時に発射音を再生する。</li>
 *   <li>クールダウン1秒 (20 tick)。</li>
 * </ul>
 */
public class FireballAbility extends AbilityType {

    public FireballAbility() {
        super(new Properties()
                .activationType(ActivationType.INSTANT)
                .cooldown(20) // 1秒
                .icon(new ResourceLocation("somnium", "textures/ability/fireball.png")));
    }

    @Override
    public void onActivate(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();
        Level level = context.getLevel();

        // Centre shot first, then -10 and +10 degrees; the order only changes the order in which
        // the fireballs are spawned.
        if (player.m_6047_()) {
            // 3方向同時発射: 正面 + 左右10度
            shootFireball(player, level, 0.0f);
            shootFireball(player, level, -10.0f);
            shootFireball(player, level, 10.0f);
        } else {
            // 通常: 視線方向に1発
            shootFireball(player, level, 0.0f);
        }

        // Played once per activation, so the triple shot gets the same single sound as the normal
        // one.
        level.m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11705_, SoundSource.PLAYERS,
                1.0F, 1.0F);
    }

    /**
     * 指定方向にファイアボールを1つ生成して発射する。
     *
     * @param player 発射者
     * @param level サーバーワールド
     * @param yawOffset 正面方向からのyaw補正角度 (度)
     */
    private void shootFireball(ServerPlayer player, Level level, float yawOffset) {
        Vec3 look = player.m_20154_();

        // Skipped at zero, so the straight shot keeps the look vector exactly as read.
        if (yawOffset != 0.0f) {
            // yaw補正を適用 (左右回転)
            double rad = Math.toRadians(yawOffset);
            double cos = Math.cos(rad);
            double sin = Math.sin(rad);
            // Rotates x and z by the angle and keeps y unchanged. For look 0, 0, 1 and +10
            // degrees, newX = -sin 10 ≈ -0.174 and newZ = cos 10 ≈ 0.985.
            double newX = look.f_82479_ * cos - look.f_82481_ * sin;
            double newZ = look.f_82479_ * sin + look.f_82481_ * cos;
            // Normalizing keeps look at unit length, so the speed factor alone sets how fast the
            // fireball moves.
            look = new Vec3(newX, look.f_82480_, newZ).m_82541_();
        }

        double speed = 1.5;
        // The spawn point moves only horizontally, by half the look components, so even a steep
        // upward shot starts just below m_20188_().
        double spawnX = player.m_20185_() + look.f_82479_ * 0.5;
        double spawnY = player.m_20188_() - 0.1;
        double spawnZ = player.m_20189_() + look.f_82481_ * 0.5;

        // Velocity is look scaled by 1.5 in every component, including the vertical one.
        SmallFireball fireball = new SmallFireball(level,
                spawnX, spawnY, spawnZ,
                look.f_82479_ * speed, look.f_82480_ * speed, look.f_82481_ * speed);
        // The player is passed to m_5602_ before the fireball is handed to m_7967_.
        fireball.m_5602_(player);
        level.m_7967_(fireball);
    }
}
