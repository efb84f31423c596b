// Stand-in for Minecraft's InteractionHand (class_1268), printed by its Mojang name.
package net.minecraft;
public enum class_1268 { field_5808("MAIN_HAND"); final String n; class_1268(String n) { this.n = n; } public String toString() { return n; } }
