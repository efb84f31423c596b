// Stand-in for Minecraft's SimpleParticleType (class_2400): a particle by id.
package net.minecraft;
public record class_2400(String id) {}
