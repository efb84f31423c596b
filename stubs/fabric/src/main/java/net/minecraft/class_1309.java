// Stand-in for Minecraft's LivingEntity (class_1309): attributes, health and hurt, equipment, effects, swing, jump, line of sight.
package net.minecraft;
import java.util.*;
public abstract class class_1309 extends class_1297 {
    final Map<class_1320, Double> attributes;
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    final Map<class_1291, class_1293> effects = new HashMap<>();
    float health;
    int invulnerable, swingTime;
    public boolean field_6252;
    public class_1268 field_6266;
    protected class_1309(class_1299<? extends class_1309> type, class_1937 level) {
        super(type, level);
        class_5132 s = class_5132.DEFAULTS.get(type);
        attributes = s == null ? Map.of() : s.values;
        health = (float) attribute(class_5134.field_23716);
    }
    double attribute(class_1320 a) { return attributes.getOrDefault(a, a.base()); }
    public void method_5773() {
        super.method_5773();
        if (invulnerable > 0) invulnerable--;
        if (field_6252 && ++swingTime >= 6) { field_6252 = false; swingTime = 0; }
    }
    public boolean method_5643(class_1282 source, float amount) {
        if (removed || invulnerable > 0) return false;
        // Refuses every hit for 10 ticks, while Minecraft sets 20 invulnerable ticks and still
        // applies the excess of a bigger hit during the first half.
        invulnerable = 10;
        health = Math.max(0, health - amount);
        class_1937.log("[hurt] %s takes %.1f damage, health %.1f/%.1f", name(), amount, health, attribute(class_5134.field_23716));
        if (health <= 0) method_31472();
        return true;
    }
    public boolean method_37222(class_1293 e, class_1297 source) {
        effects.put(e.effect(), e);
        class_1937.log("[effect] %s gets %s for %d ticks", name(), e.effect().id(), e.duration());
        return true;
    }
    public void method_23667(class_1268 hand, boolean send) {
        if (field_6252 && swingTime < 3) return;
        field_6252 = true; field_6266 = hand; swingTime = 0;
        class_1937.log("[swing] %s swings %s", name(), hand);
    }
    public void method_6043() { dy = 0.42; }
    public class_1799 method_6118(class_1304 s) { return equipment.getOrDefault(s, class_1799.field_8037); }
    public void method_5673(class_1304 s, class_1799 i) { equipment.put(s, i); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    /**
     * Tests four points per block and counts any non-air block as blocking, whereas Minecraft
     * ray-casts against block collision shapes.
     */
    public boolean method_6057(class_1297 e) {
        double dx = e.x - x, dy = e.method_23320() - method_23320(), dz = e.z - z;
        int n = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < n; i++) {
            double f = (double) i / n;
            if (!level.method_8320(new class_2338(floor(x + dx * f), floor(method_23320() + dy * f), floor(z + dz * f))).method_26215()) return false;
        }
        return true;
    }
}
