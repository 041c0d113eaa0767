// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    /**
     * Prints to standard output; Minecraft sends the message to the player's client.
     */
    public void m_213846_(Component message) { System.out.println(message); }
}
