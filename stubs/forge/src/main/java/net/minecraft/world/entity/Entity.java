// Stand-in for Entity: position, rotation, data, falling, save/load.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class Entity {
    final EntityType<?> type;
    final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    double x, y, z, dy;
    float yRot, xRot;
    UUID uuid = UUID.randomUUID();
    boolean removed, shift, nameVisible;
    public Entity(EntityType<?> t, Level l) { type = t; level = l; m_8097_(); }
    protected void m_8097_() {}
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Fixed 1.62 for every entity; Minecraft's uses each type's eye height.
     */
    public double m_20188_() { return y + 1.62; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public UUID m_20148_() { return uuid; }
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; yRot = yaw; xRot = pitch; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public double m_20280_(Entity e) { return (x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z); }
    /**
     * Ignores partialTicks; Minecraft's interpolates rotation.
     */
    public final Vec3 m_20252_(float partialTicks) { return Vec3.m_82498_(xRot, yRot); }
    /**
     * Probes the block under the feet; Minecraft's keeps a flag set by movement.
     */
    public boolean m_20096_() { return !level.m_8055_(BlockPos.containing(x, y - 0.01, z)).m_60795_(); }
    public boolean m_6144_() { return shift; }
    public void m_20260_(boolean s) { shift = s; }
    public boolean isCustomNameVisible() { return nameVisible; }
    public void m_20340_(boolean v) { nameVisible = v; }
    public boolean m_6084_() { return !removed; }
    public final void m_146870_() { removed = true; }
    /**
     * Only counts ticks and falls with gravity 0.08, with no drag or collisions, unlike
     * Minecraft's movement.
     */
    public void m_8119_() {
        f_19797_++;
        if (dy == 0 && m_20096_()) return;
        y += dy;
        dy -= 0.08;
        if (dy < 0 && m_20096_()) { y = Math.floor(y - 0.01) + 1; dy = 0; }
    }
    protected void m_7380_(CompoundTag t) {}
    protected void m_7378_(CompoundTag t) {}
    public void save(CompoundTag t) {
        t.m_128359_("id", toString());
        t.put("Pos", List.of(x, y, z));
        t.put("Rotation", List.of(yRot, xRot));
        t.m_128362_("UUID", uuid);
        m_7380_(t);
    }
    public void load(CompoundTag t) {
        double[] p = nums(t.get("Pos")), r = nums(t.get("Rotation"));
        m_7678_(p[0], p[1], p[2], (float) r[0], (float) r[1]);
        uuid = t.m_128342_("UUID");
        m_7378_(t);
    }
    static double[] nums(Object list) { return ((List<?>) list).stream().mapToDouble(n -> ((Number) n).doubleValue()).toArray(); }
    /**
     * Returns the registry id; Minecraft's toString describes class, name and position.
     */
    public String toString() { return net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.entrySet().stream().filter(e -> e.getValue() == type).map(e -> e.getKey().toString()).findFirst().orElse("?"); }
}
