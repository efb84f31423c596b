// Stand-in for Minecraft's ItemStack (class_1799): a count of an item; EMPTY when none.
package net.minecraft;
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air", 0);
    public final String item;
    final int count;
    public class_1799(String item, int count) { this.item = item; this.count = count; }
    public boolean method_7960() { return count <= 0 || item.equals("air"); }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }
}
