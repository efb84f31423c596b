// Stand-in for EntityType.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>(null);
    final EntityFactory<T> factory;
    float width = 0.6f, height = 1.8f;
    EntityType(EntityFactory<T> f) { factory = f; }
    public T m_20615_(Level l) { return factory.create(this, l); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level l); }
    public static class Builder<T extends Entity> {
        final EntityType<T> type;
        Builder(EntityFactory<T> f) { type = new EntityType<>(f); }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f); }
        public Builder<T> m_20699_(float w, float h) { type.width = w; type.height = h; return this; }
        /**
         * Tracking range and update interval are ignored here, while Minecraft stores both in the
         * type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return type; }
    }
}
