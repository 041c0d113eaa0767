// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class SmallFireball extends Entity {
    public Entity owner;

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) {
        super(new EntityType<>(null, "minecraft:small_fireball", 0.3125f, 0.3125f), level);
        m_6021_(x, y, z);
        m_20334_(dx, dy, dz);
    }
    public void m_5602_(Entity owner) { this.owner = owner; }
}
