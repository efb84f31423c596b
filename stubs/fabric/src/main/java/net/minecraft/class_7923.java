// Stand-in for Minecraft's BuiltInRegistries (class_7923): the entity type and block registries.
package net.minecraft;
public class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
}
