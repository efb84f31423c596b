// Stand-in for Minecraft's Level (class_1937): a flat world (stone below y=64), entities, day time; prints sounds and block changes.
package net.minecraft;
import java.util.*;
import java.util.function.Predicate;
public abstract class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    long dayTime;
    /**
     * Fixed at false in this stub, while Minecraft sets it to true on client levels.
     */
    public final boolean field_9236 = false;
    static void log(String f, Object... a) { System.out.println(String.format(Locale.ROOT, f, a)); }
    public long method_8532() { return dayTime; }
    public class_2680 method_8320(class_2338 p) { return blocks.getOrDefault(p, (p.y() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564()); }
    /**
     * Flags are ignored, so there are no neighbour updates or client sync, unlike Minecraft's
     * setBlock.
     */
    public boolean method_8652(class_2338 p, class_2680 s, int flags) { blocks.put(p, s); return true; }
    /**
     * The drop argument is ignored, so no items drop, unlike Minecraft.
     */
    public boolean method_22352(class_2338 p, boolean drop) {
        class_2680 s = method_8320(p);
        if (s.method_26215()) return false;
        method_8652(p, class_2246.field_10124.method_9564(), 3);
        log("[block] minecraft:%s at (%d, %d, %d) destroyed", s.block().id, p.x(), p.y(), p.z());
        return true;
    }
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 p) {
        // The heightmap type is ignored, and every non-air block counts.
        for (int y = 319; y >= -64; y--) if (!method_8320(new class_2338(p.x(), y, p.z())).method_26215()) return new class_2338(p.x(), y + 1, p.z());
        return new class_2338(p.x(), -64, p.z());
    }
    public class_1266 method_8404(class_2338 p) { return new class_1266(); }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 s, class_3419 src, float vol, float pitch) { log("[sound] %s at (%.1f, %.1f, %.1f)", s.id(), x, y, z); }
    public void method_8396(class_1657 except, class_2338 p, class_3414 s, class_3419 src, float vol, float pitch) { method_43128(except, p.x(), p.y(), p.z(), s, src, vol, pitch); }
    public void method_8406(class_2400 t, double x, double y, double z, double vx, double vy, double vz) { log("[particles] %s x1 at (%.1f, %.1f, %.1f)", t.id(), x, y, z); }
    public boolean method_8649(class_1297 e) { return entities.add(e); }
    public Iterable<class_1297> method_27909() { return entities.stream().filter(class_1297::method_5805).toList(); }
    public class_1657 method_18470(UUID id) { for (class_1297 e : method_27909()) if (e instanceof class_1657 p && id.equals(p.uuid)) return p; return null; }
    public <T extends class_1297> List<T> method_8390(Class<T> c, class_238 box, Predicate<? super T> test) {
        List<T> l = new ArrayList<>();
        for (class_1297 e : method_27909()) if (c.isInstance(e) && e.method_5829().hits(box) && test.test(c.cast(e))) l.add(c.cast(e));
        return l;
    }
}
