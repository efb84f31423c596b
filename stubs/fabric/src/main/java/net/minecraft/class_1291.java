// Stand-in for Minecraft's MobEffect (class_1291): an effect by id.
package net.minecraft;
public record class_1291(String id) {}
