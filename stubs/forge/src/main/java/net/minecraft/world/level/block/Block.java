// Stand-in for Block.
package net.minecraft.world.level.block;
import java.util.List;
public class Block {
    final String id;
    public final List<net.minecraft.resources.ResourceLocation> tags;
    Block(String id, net.minecraft.resources.ResourceLocation... tags) { this.id = id; this.tags = List.of(tags); }
    /**
     * Minecraft wraps this id in Block{...}.
     */
    public String toString() { return "minecraft:" + id; }
}
