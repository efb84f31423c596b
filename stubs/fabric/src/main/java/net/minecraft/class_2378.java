// Stand-in for Minecraft's Registry (class_2378): values by id.
package net.minecraft;
import java.util.HashMap;
import java.util.Map;
public class class_2378<T> {
    final Map<class_2960, T> map = new HashMap<>();
    public static <V, T extends V> T method_10230(class_2378<V> r, class_2960 id, T v) { r.map.put(id, v); return v; }
    /**
     * Unknown ids give null; Minecraft's block registry gives air.
     */
    public T method_10223(class_2960 id) { return map.get(id); }
    public class_2960 method_10221(T v) { for (var e : map.entrySet()) if (e.getValue() == v) return e.getKey(); return null; }
}
