// Stand-in for Minecraft's RenderLayer (class_3887): an extra layer of a living entity renderer.
package net.minecraft;
public abstract class class_3887<T extends class_1309, M extends class_572<T>> { protected class_3887(class_922<T, M> parent) {} }
