// Stand-in for AbstractFurnaceBlock.
package net.minecraft.world.level.block;
public abstract class AbstractFurnaceBlock extends Block {
    AbstractFurnaceBlock(String id) { super(id); }
}
