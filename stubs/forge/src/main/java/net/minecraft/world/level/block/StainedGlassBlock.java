// Stand-in for StainedGlassBlock.
package net.minecraft.world.level.block;
public class StainedGlassBlock extends Block {
    StainedGlassBlock(String id) { super(id); }
}
