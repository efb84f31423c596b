// Stand-in for Minecraft's ItemInHandRenderer (class_759): nothing is drawn here.
package net.minecraft;
public class class_759 {}
