// Stand-in for Minecraft's DifficultyInstance (class_1266): the local difficulty handed to finalizeSpawn.
package net.minecraft;
public class class_1266 {}
