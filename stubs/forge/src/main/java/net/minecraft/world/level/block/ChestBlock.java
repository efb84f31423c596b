// Stand-in for ChestBlock.
package net.minecraft.world.level.block;
public class ChestBlock extends Block {
    ChestBlock(String id) { super(id); }
}
