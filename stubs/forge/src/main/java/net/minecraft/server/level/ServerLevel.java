// Stand-in for ServerLevel.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.world.entity.Entity;
public class ServerLevel extends net.minecraft.world.level.Level {
    public ServerLevel() { super(false); }
    public List<ServerPlayer> m_6907_() { return all(ServerPlayer.class).toList(); }
    public Entity m_8791_(UUID id) { return all(Entity.class).filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); }
    /**
     * Returns the particle count, while Minecraft returns how many players got the packet.
     */
    public int m_8767_(net.minecraft.resources.ResourceLocation t, double x, double y, double z, int n, double dx, double dy, double dz, double s) { print("[particles] %s x%d at (%.1f, %.1f, %.1f)", t, n, x, y, z); return n; }
    public void tick() {
        for (Entity e : getAllEntities()) if (e.m_6084_()) e.m_8119_();
        entities.removeIf(e -> !e.m_6084_());
        dayTime++;
    }
}
