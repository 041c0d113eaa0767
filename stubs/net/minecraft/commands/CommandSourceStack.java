// Minecraft stand-in.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

/**
 * Permission is a fixed stored number here.
 */
public record CommandSourceStack(ServerPlayer m_81375_, int permission) {
    public boolean m_6761_(int level) { return permission >= level; }
}
