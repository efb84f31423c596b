// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod shows.
package net.minecraft;
public class class_2398 { public static final class_2400 field_11203 = new class_2400("minecraft:poof"), field_38002 = new class_2400("minecraft:sculk_soul"); }
