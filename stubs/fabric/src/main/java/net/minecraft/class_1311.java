// Stand-in for Minecraft's MobCategory (class_1311).
package net.minecraft;
public enum class_1311 { field_17715 }
