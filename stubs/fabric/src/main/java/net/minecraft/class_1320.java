// Stand-in for Minecraft's Attribute (class_1320): an attribute with its default value.
package net.minecraft;
public record class_1320(double base) {}
