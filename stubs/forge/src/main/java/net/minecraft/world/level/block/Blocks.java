// Stand-in for Blocks.
package net.minecraft.world.level.block;
public interface Blocks {
    /**
     * RED_BED is a plain tagged Block here, not Minecraft's bed block.
     */
    Block AIR = new Block("air"), STONE = new Block("stone"), OAK_DOOR = new DoorBlock("oak_door"), GLASS = new GlassBlock("glass"),
            WHITE_STAINED_GLASS = new StainedGlassBlock("white_stained_glass"), CHEST = new ChestBlock("chest"),
            FURNACE = new AbstractFurnaceBlock("furnace") {}, RED_BED = new Block("red_bed", net.minecraft.tags.BlockTags.f_13038_);
}
