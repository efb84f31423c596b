// Stand-in for Minecraft's Mob (class_1308): goals, navigation, look control, persistence, melee attack, equipment dropped by chance when a player kills it.
package net.minecraft;
import java.util.*;
public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    final class_1408 navigation = new class_1408(this);
    final class_1333 lookControl = new class_1333(this);
    boolean persistent;
    final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    protected class_1308(class_1299<? extends class_1308> type, class_1937 level) { super(type, level); method_5959(); }
    protected void method_5959() {}
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133().method_26868(class_5134.field_23717, 16); }
    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public void method_5971() { persistent = true; }
    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public boolean method_5643(class_1282 source, float amount) {
        boolean hurt = super.method_5643(source, amount);
        if (hurt && removed && source.method_5529() instanceof class_1657) for (class_1304 slot : class_1304.values())
            if (!method_6118(slot).method_7960() && field_5974.nextFloat() < dropChances.getOrDefault(slot, 0.085F)) class_1937.log("[drop] %s drops [%s]", name(), method_6118(slot).item);
        return hurt;
    }
    public boolean method_17326() { return false; }
    public boolean method_5974(double distSq) { return true; }
    public class_1315 method_5943(class_3218 level, class_1266 difficulty, class_3730 reason, class_1315 data, class_2487 tag) { return data; }
    public void method_5773() { super.method_5773(); field_6201.tick(); navigation.tick(); }
    /**
     * Deals only attack damage, while Minecraft's melee attack also applies knockback and
     * enchantment effects.
     */
    public boolean method_6121(class_1297 target) { return target instanceof class_1309 l && l.method_5643(new class_1282(this), (float) attribute(class_5134.field_23721)); }
}
