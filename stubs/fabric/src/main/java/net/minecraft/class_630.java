// Stand-in for Minecraft's ModelPart (class_630): a model part's rotation and visibility.
package net.minecraft;
public class class_630 { public float field_3654, field_3675, field_3674; public boolean field_3665 = true; }
