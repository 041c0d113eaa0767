// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();
    float health = m_21233_();
    protected boolean f_20899_;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public AttributeInstance m_21051_(Attribute a) {
        return attributes.computeIfAbsent(a, k -> new AttributeInstance(type.attributes == null ? k.base() : type.attributes.getOrDefault(k, k.base())));
    }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_5634_(float amount) { health = Math.min(health + amount, m_21233_()); }
    public boolean m_6084_() { return health > 0 && super.m_6084_(); }
    public boolean m_7292_(MobEffectInstance e) { return effects.put(e.effect, e) == null; }
    public boolean m_21195_(String effect) { return effects.remove(effect) != null; }
    public void setJumping(boolean jumping) { f_20899_ = jumping; }

    /**
     * Always returns true, and posts a LivingHurtEvent with no source or amount. Minecraft can
     * refuse damage, and its event carries both.
     */
    public boolean m_6469_(Object source, float amount) { MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this)); health = Math.max(health - amount, 0); return true; }

    /**
     * Effects only count down here; nothing applies what they do.
     */
    public void m_8119_() { super.m_8119_(); effects.values().removeIf(e -> --e.duration <= 0); }
}
