// Stand-in for Minecraft's ModelManager (class_1092): nothing is baked here.
package net.minecraft;
public class class_1092 {}
