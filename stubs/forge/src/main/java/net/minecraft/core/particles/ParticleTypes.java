// Stand-in for ParticleTypes (a particle type is its id here).
package net.minecraft.core.particles;
import net.minecraft.resources.ResourceLocation;
public interface ParticleTypes {
    ResourceLocation f_123759_ = new ResourceLocation("poof"), f_235898_ = new ResourceLocation("sculk_soul");
}
