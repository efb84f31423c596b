// Stand-in for SoundEvents (a sound is its id here).
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
public interface SoundEvents {
    ResourceLocation f_11850_ = id("entity.enderman.scream"), f_11852_ = id("entity.enderman.teleport"),
            f_12313_ = id("entity.player.attack.crit"), f_12404_ = id("particle.soul_escape"),
            f_215762_ = id("entity.warden.heartbeat"), f_12638_ = id("block.wood.step"),
            f_12599_ = id("entity.zombie.attack_wooden_door"), f_12601_ = id("entity.zombie.break_wooden_door");
    /**
     * Plain ids here, not registered SoundEvent objects like Minecraft's.
     */
    static ResourceLocation id(String path) { return new ResourceLocation(path); }
}
