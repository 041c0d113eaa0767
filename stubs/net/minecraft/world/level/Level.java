// Minecraft stand-in: solid below y 64 and where placed.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class Level {
    public static class RandomSource extends Random { public double m_188500_() { return nextDouble(); } }
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> blocks = new HashSet<>();
    public final List<String> sounds = new ArrayList<>();
    public final Map<String, Integer> particles = new TreeMap<>();

    /**
     * Always false here.
     */
    public boolean m_5776_() { return false; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_6263_(Object p, double x, double y, double z, String sound, SoundSource s, float volume, float pitch) { sounds.add(sound + " at " + new Vec3(x, y, z)); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    /**
     * Samples the segment at steps of a thousandth of its length. Any position below y 64, or any
     * placed block, counts as a hit. The hit has no face and no exact point.
     */
    public BlockHitResult m_45547_(ClipContext c) {
        for (double d = 0; d <= 1; d += 0.001) {
            Vec3 p = c.from().m_82549_(c.to().m_82546_(c.from()).m_82490_(d));
            BlockPos pos = BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_);
            if (pos.y() < 64 || blocks.contains(pos)) return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, null);
    }
}
