// Stand-in for DoorBlock.
package net.minecraft.world.level.block;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public class DoorBlock extends Block {
    DoorBlock(String id) { super(id); }
    /**
     * Prints a line where Minecraft plays a sound and sends a game event.
     */
    public void m_153165_(net.minecraft.world.entity.Entity e, Level l, BlockState s, net.minecraft.core.BlockPos p, boolean open) {
        if (s.m_60734_() != this || s.open() == open) return;
        l.setBlockAndUpdate(p, new BlockState(this, open));
        Level.print("[block] %s at (%d, %d, %d) %s", this, p.m_123341_(), p.m_123342_(), p.m_123343_(), open ? "opened" : "closed");
    }
}
