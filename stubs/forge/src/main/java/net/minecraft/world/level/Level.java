// Stand-in for Level: flat world, entities, day time; prints sounds, particles, blocks.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
public class Level {
    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long dayTime;
    public Level(boolean client) { f_46443_ = client; }
    public long m_46468_() { return dayTime; }
    /**
     * Unset positions read as stone below y 64 and air above, rather than from loaded chunks.
     */
    public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p, new BlockState(p.m_123342_() < 64 ? Blocks.STONE : Blocks.AIR, false)); }
    public void setBlockAndUpdate(BlockPos p, BlockState s) { blocks.put(p, s); }
    /**
     * The drop flag is ignored, so nothing ever drops, and it prints a line instead of playing
     * break effects.
     */
    public boolean m_46961_(BlockPos p, boolean drop) {
        BlockState s = m_8055_(p);
        if (s.m_60795_()) return false;
        setBlockAndUpdate(p, new BlockState(Blocks.AIR, false));
        print("[block] %s at (%d, %d, %d) destroyed", s.m_60734_(), p.m_123341_(), p.m_123342_(), p.m_123343_());
        return true;
    }
    /**
     * The heightmap type is ignored; it scans down from y 319 for the first non-air block.
     */
    public BlockPos m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types type, BlockPos p) {
        int y = 319;
        while (y >= -64 && m_8055_(new BlockPos(p.m_123341_(), y, p.m_123343_())).m_60795_()) y--;
        return new BlockPos(p.m_123341_(), y + 1, p.m_123343_());
    }
    public DifficultyInstance m_6436_(BlockPos p) { return new DifficultyInstance(); }
    public boolean m_7967_(Entity e) { return entities.add(e); }
    public List<Entity> getAllEntities() { return entities.stream().filter(Entity::m_6084_).toList(); }
    protected <T> java.util.stream.Stream<T> all(Class<T> c) { return getAllEntities().stream().filter(c::isInstance).map(c::cast); }
    public <T extends Entity> List<T> m_6443_(Class<T> c, net.minecraft.world.phys.AABB box, java.util.function.Predicate<? super T> f) { return all(c).filter(e -> box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())).filter(f).toList(); }
    public List<? extends Player> m_6907_() { return all(Player.class).toList(); }
    public Player m_46003_(UUID id) { return m_6907_().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
    public void m_6263_(Player p, double x, double y, double z, ResourceLocation s, SoundSource c, float v, float f) { print("[sound] %s at (%.1f, %.1f, %.1f)", s, x, y, z); }
    public void m_5594_(Player p, BlockPos b, ResourceLocation s, SoundSource c, float v, float f) { m_6263_(p, b.m_123341_(), b.m_123342_(), b.m_123343_(), s, c, v, f); }
    public void m_7106_(ResourceLocation t, double x, double y, double z, double dx, double dy, double dz) { print("[particles] %s x1 at (%.1f, %.1f, %.1f)", t, x, y, z); }
    public static void print(String format, Object... a) { System.out.println(String.format(Locale.ROOT, format, a)); }
}
