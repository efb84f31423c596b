// Stand-in for Minecraft's HumanoidModel (class_572): head, hat, arm poses (ArmPose class_573), crouching.
package net.minecraft;
public class class_572<T extends class_1309> {
    public final class_630 field_3398 = new class_630(), field_3394 = new class_630();
    public class_573 field_3395 = class_573.field_3409, field_3399 = class_573.field_3409;
    public boolean field_3400;
    /**
     * The root part is ignored, while Minecraft takes the body parts from it.
     */
    public class_572(class_630 root) {}
    public void method_2805(boolean v) { field_3398.field_3665 = field_3394.field_3665 = v; }
    public enum class_573 { field_3409("EMPTY"), field_3410("ITEM"); final String n; class_573(String n) { this.n = n; } public String toString() { return n; } }
}
