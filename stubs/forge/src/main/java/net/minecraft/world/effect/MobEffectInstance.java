// Stand-in for MobEffectInstance.
package net.minecraft.world.effect;
public record MobEffectInstance(net.minecraft.resources.ResourceLocation effect, int duration, int amplifier) {
    public String toString() { return effect + " for " + duration + " ticks"; }
}
