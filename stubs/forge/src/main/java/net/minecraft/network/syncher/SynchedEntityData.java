// Stand-in for SynchedEntityData.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
    static int nextId;
    final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();
    /**
     * Ids count across all classes here, not per entity class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends net.minecraft.world.entity.Entity> owner, EntityDataSerializer<T> s) { return new EntityDataAccessor<>(nextId++, s); }
    public <T> void m_135372_(EntityDataAccessor<T> k, T v) { values.put(k, v); }
    public <T> T m_135370_(EntityDataAccessor<T> k) { return (T) values.get(k); }
    public <T> void m_135381_(EntityDataAccessor<T> k, T v) { values.replace(k, v); }
}
