package net.welnevel.somnium.core.ability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * The player an ability runs for.
 */
public record AbilityActivationContext(ServerPlayer getPlayer) {
    public Level getLevel() {
        return getPlayer.m_9236_();
    }
}
