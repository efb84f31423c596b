// Stand-in for MobEffects (an effect is its id here).
package net.minecraft.world.effect;
import net.minecraft.resources.ResourceLocation;
public interface MobEffects {
    ResourceLocation f_19610_ = new ResourceLocation("blindness"), f_216964_ = new ResourceLocation("darkness"), f_19604_ = new ResourceLocation("nausea"), f_19597_ = new ResourceLocation("slowness");
}
