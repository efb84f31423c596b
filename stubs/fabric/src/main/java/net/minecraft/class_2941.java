// Stand-in for Minecraft's EntityDataSerializer (class_2941): the kind of a synched value.
package net.minecraft;
public class class_2941<T> {}
