// Stand-in for Minecraft's ItemInHandLayer (class_989): held items cannot be drawn here.
package net.minecraft;
public class class_989<T extends class_1309, M extends class_572<T>> extends class_3887<T, M> { public class_989(class_922<T, M> parent, class_759 items) { super(parent); } }
