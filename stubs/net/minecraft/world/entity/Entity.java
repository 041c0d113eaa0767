// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
    public final EntityType<?> type;
    final Level level;
    final Set<String> tags = new LinkedHashSet<>();
    final SynchedEntityData data = new SynchedEntityData();
    final UUID uuid = UUID.randomUUID();
    double x, y, z;
    Vec3 motion = new Vec3(0, 0, 0);
    public float yRot, xRot, f_19789_;
    public boolean f_19864_, shiftKeyDown, inWater;
    public int fireTicks;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this)); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Uses a fixed 0.9 of the height for every type; Minecraft's eye height depends on type and
     * pose.
     */
    public double m_20188_() { return y + type.height * 0.9; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() { return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2); }
    public float m_20270_(Entity e) { return (float) m_20182_().m_82546_(e.m_20182_()).m_82553_(); }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double dx, double dy, double dz) { motion = new Vec3(dx, dy, dz); }
    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean m_20069_() { return inWater; }
    public boolean m_6047_() { return shiftKeyDown; }
    /**
     * Alive means listed in the level; Minecraft checks whether the entity was removed.
     */
    public boolean m_6084_() { return level.entities.contains(this); }
    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public static class DamageSources { public String m_269075_(Object player) { return "player"; } }
    public void m_146870_() { level.entities.remove(this); }
    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public boolean m_20137_(String tag) { return tags.remove(tag); }
    public SynchedEntityData m_20088_() { return data; }
    public UUID m_20148_() { return uuid; }
    /**
     * Only burns fire down; Minecraft's base tick also updates fluid state and deals fire damage.
     */
    public void m_8119_() { if (fireTicks > 0) fireTicks--; }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
