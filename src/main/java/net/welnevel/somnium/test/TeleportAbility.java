/*
 * Implements an instant ability with a 200-tick cooldown that moves the player along their view
 * direction. onActivate casts a ray from the eye position against block collision shapes, ignoring
 * fluids, and chooses the destination from the hit result. teleportTo then plays the same sound at
 * the departure point and again at the arrival point, around the move.
 */
package net.welnevel.somnium.test;

import net.welnevel.somnium.core.ability.AbilityActivationContext;
import net.welnevel.somnium.core.ability.AbilityType;
import net.welnevel.somnium.core.ability.ActivationType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 测试用瞬移能力。使用能力后将玩家传送到视线方向最远 50 格的位置，
 * 若路径上有方块阻挡则停在该方块上方。
 */
public class TeleportAbility extends AbilityType {

    private static final double MAX_DISTANCE = 50.0;

    public TeleportAbility() {
        super(new Properties()
                .activationType(ActivationType.INSTANT)
                .cooldown(200)
                .icon(new ResourceLocation("somnium", "textures/ability/teleport.png")));
    }

    @Override
    public void onActivate(AbilityActivationContext context) {
        ServerPlayer player = context.getPlayer();
        Level level = context.getLevel();

        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        // The ray end is the eye position plus the look vector scaled by MAX_DISTANCE, so a unit
        // look vector gives a 50-block reach.
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(MAX_DISTANCE));

        BlockHitResult hitResult = level.m_45547_(new ClipContext(
                eyePos, endPos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));

        // On a miss, the destination is endPos itself, which may be in mid-air. On a hit, it is
        // the top center of the struck block.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            // 前方无方块，传送到最远位置
            teleportTo(player, level, endPos.f_82479_, endPos.f_82480_, endPos.f_82481_);
        } else {
            // 碰到方块，停在方块上方一格
            BlockPos hitPos = hitResult.m_82425_();
            // Block coordinates are integer corners, so adding 0.5 centers X and Z, and adding 1.0
            // puts the feet on the top face. For example, a hit on block (10, 64, -3) gives (10.5,
            // 65.0, -2.5). The face that was hit is ignored, so striking a wall's side still lands
            // on top of it.
            double targetX = hitPos.m_123341_() + 0.5;
            double targetY = hitPos.m_123342_() + 1.0;
            double targetZ = hitPos.m_123343_() + 0.5;
            teleportTo(player, level, targetX, targetY, targetZ);
        }
    }

    /**
     * The first sound reads the player's coordinates before m_6021_ moves them, so it plays at the
     * departure point. Null is passed for the player parameter of both sound calls.
     */
    protected void teleportTo(ServerPlayer player, Level level, double x, double y, double z) {
        // 传送前音效
        level.m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11852_,
                SoundSource.PLAYERS, 1.0f, 1.0f);

        player.m_6021_(x, y, z);

        // 传送后音效
        level.m_6263_(null, x, y, z,
                SoundEvents.f_11852_,
                SoundSource.PLAYERS, 1.0f, 1.0f);
    }
}
