// Stand-in for ModelLayers (a layer is its model#layer id here).
package net.minecraft.client.model.geom;
import net.minecraft.resources.ResourceLocation;
public interface ModelLayers {
    ResourceLocation f_171162_ = new ResourceLocation("player#main"), f_171166_ = new ResourceLocation("player_slim#main"),
            f_171164_ = new ResourceLocation("player#inner_armor"), f_171165_ = new ResourceLocation("player#outer_armor");
}
