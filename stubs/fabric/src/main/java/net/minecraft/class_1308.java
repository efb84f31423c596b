// Stand-in for Minecraft's Mob (class_1308): goals, navigation, look control, persistence, melee attack.
package net.minecraft;
public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    final class_1408 navigation = new class_1408(this);
    final class_1333 lookControl = new class_1333(this);
    boolean persistent;
    protected class_1308(class_1299<? extends class_1308> type, class_1937 level) { super(type, level); method_5959(); }
    protected void method_5959() {}
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133().method_26868(class_5134.field_23717, 16); }
    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public void method_5971() { persistent = true; }
    public boolean method_17326() { return false; }
    public boolean method_5974(double distSq) { return true; }
    public class_1315 method_5943(class_3218 level, class_1266 difficulty, class_3730 reason, class_1315 data, class_2487 tag) { return data; }
    public void method_5773() { super.method_5773(); field_6201.tick(); navigation.tick(); }
    public boolean method_6121(class_1297 target) { return target instanceof class_1309 l && l.method_5643(new class_1282(this), (float) attribute(class_5134.field_23721)); }
}
