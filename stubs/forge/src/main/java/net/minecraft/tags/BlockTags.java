// Stand-in for BlockTags (a tag is its id here).
package net.minecraft.tags;
public interface BlockTags {
    net.minecraft.resources.ResourceLocation f_13038_ = new net.minecraft.resources.ResourceLocation("beds");
}
