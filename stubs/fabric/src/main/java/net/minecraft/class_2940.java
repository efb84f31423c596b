// Stand-in for Minecraft's EntityDataAccessor (class_2940): a key into an entity's synched data.
package net.minecraft;
public class class_2940<T> {}
