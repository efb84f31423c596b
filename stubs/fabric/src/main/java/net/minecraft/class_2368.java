// Stand-in for Minecraft's GlassBlock (class_2368).
package net.minecraft;
public class class_2368 extends class_2248 { public class_2368(String id) { super(id); } }
