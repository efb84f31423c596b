// Stand-in for Attributes.
package net.minecraft.world.entity.ai.attributes;
public interface Attributes {
    /**
     * These are bare objects without defaults or ranges, unlike Minecraft's registered attributes.
     */
    Attribute f_22276_ = new Attribute(), f_22277_ = new Attribute(), f_22279_ = new Attribute(), f_22281_ = new Attribute();
}
