// Stand-in for BlockPos (components are getX/getY/getZ).
package net.minecraft.core;
import java.util.*;
public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Yields nothing if a exceeds b on an axis, while Minecraft takes the min and max corners.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int z = a.m_123343_; z <= b.m_123343_; z++) for (int y = a.m_123342_; y <= b.m_123342_; y++) for (int x = a.m_123341_; x <= b.m_123341_; x++) all.add(new BlockPos(x, y, z));
        return all;
    }
    public BlockPos m_7918_(int x, int y, int z) { return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.x, d.y, d.z); }
}
