// Stand-in for Minecraft's MobEffectInstance (class_1293): an effect with duration and amplifier.
package net.minecraft;
public record class_1293(class_1291 effect, int duration, int amplifier) {}
