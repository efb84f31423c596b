// Stand-in for GlassBlock.
package net.minecraft.world.level.block;
public class GlassBlock extends Block {
    GlassBlock(String id) { super(id); }
}
