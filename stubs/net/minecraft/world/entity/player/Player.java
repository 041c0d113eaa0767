// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final String name;

    public Player(Level level, String name) { super(new EntityType<>(null, "minecraft:player", 0.6f, 1.8f), level); this.name = name; }
}
