// Stand-in for Minecraft's AttributeSupplier (class_5132), its Builder (class_5133) and the default suppliers per type.
package net.minecraft;
import java.util.HashMap;
import java.util.Map;
public class class_5132 {
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    final Map<class_1320, Double> values;
    class_5132(Map<class_1320, Double> values) { this.values = values; }
    public static class class_5133 {
        final Map<class_1320, Double> values = new HashMap<>();
        public class_5133 method_26868(class_1320 a, double v) { values.put(a, v); return this; }
        public class_5132 method_26866() { return new class_5132(new HashMap<>(values)); }
    }
}
