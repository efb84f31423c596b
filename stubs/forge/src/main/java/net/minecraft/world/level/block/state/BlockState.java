// Stand-in for BlockState: block (getBlock) and door open flag.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
public record BlockState(Block m_60734_, boolean open) {
    public boolean m_204336_(net.minecraft.resources.ResourceLocation tag) { return m_60734_.tags.contains(tag); }
    public boolean m_60795_() { return m_60734_ == Blocks.AIR; }
    /**
     * Every non-air block counts as sturdy here.
     */
    public boolean m_60783_(net.minecraft.world.level.Level level, BlockPos p, Direction face) { return !m_60795_(); }
}
