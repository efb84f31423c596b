// Stand-in for Minecraft's StainedGlassBlock (class_2506).
package net.minecraft;
public class class_2506 extends class_2248 { public class_2506(String id) { super(id); } }
