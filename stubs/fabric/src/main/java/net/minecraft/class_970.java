// Stand-in for Minecraft's HumanoidArmorLayer (class_970): armour cannot be drawn here.
package net.minecraft;
public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
    public class_970(class_922<T, M> parent, A inner, A outer, class_1092 models) { super(parent); }
}
