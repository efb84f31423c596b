// Stand-in for Minecraft's ItemStack (class_1799): a count of an item; EMPTY when none.
package net.minecraft;
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(0);
    final int count;
    class_1799(int count) { this.count = count; }
    public boolean method_7960() { return count <= 0; }
    public class_1799 method_7972() { return new class_1799(count); }
}
