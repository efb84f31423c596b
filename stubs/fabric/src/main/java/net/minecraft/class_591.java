// Stand-in for Minecraft's PlayerModel (class_591): a humanoid model with outer layers, wide or slim arms.
package net.minecraft;
public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3479 = new class_630(), field_3482 = new class_630(), field_3483 = new class_630(), field_3484 = new class_630(), field_3486 = new class_630();
    final boolean slim;
    public class_591(class_630 root, boolean slim) { super(root); this.slim = slim; }
    public void method_2805(boolean v) { super.method_2805(v); field_3479.field_3665 = field_3482.field_3665 = field_3483.field_3665 = field_3484.field_3665 = field_3486.field_3665 = v; }
}
