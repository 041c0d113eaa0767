// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    final EntityFactory<T> factory;
    public String id;
    float width, height;
    public AttributeSupplier attributes;

    public EntityType(EntityFactory<T> factory, String id, float width, float height) { this.factory = factory; this.id = id; this.width = width; this.height = height; }
    public T create(Level level) { return factory.create(this, level); }

    public static class Builder<T extends Entity> extends EntityType<T> {
        Builder(EntityFactory<T> factory) { super(factory, null, 0, 0); }
        /**
         * The mob category is ignored.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * Returns the builder itself with the id set, where Minecraft builds a separate type.
         */
        public EntityType<T> m_20712_(String id) { this.id = id; return this; }
    }
}
