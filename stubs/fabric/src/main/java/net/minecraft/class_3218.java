// Stand-in for Minecraft's ServerLevel (class_3218): ticks its entities and day time, finds players and entities, prints particles.
package net.minecraft;
import java.util.*;
import java.util.function.BooleanSupplier;
public class class_3218 extends class_1937 {
    public void method_18765(BooleanSupplier hasTime) {
        for (class_1297 e : new ArrayList<>(entities)) if (!e.removed) e.method_5773();
        entities.removeIf(e -> e.removed);
        dayTime++;
    }
    public List<class_3222> method_18456() { List<class_3222> l = new ArrayList<>(); for (class_1297 e : method_27909()) if (e instanceof class_3222 p) l.add(p); return l; }
    public class_1297 method_14190(UUID id) { for (class_1297 e : method_27909()) if (id.equals(e.uuid)) return e; return null; }
    /**
     * Counts every player at any distance, while Minecraft counts only players the packet reached.
     */
    public <T extends class_2400> int method_14199(T t, double x, double y, double z, int n, double dx, double dy, double dz, double speed) {
        log("[particles] %s x%d at (%.1f, %.1f, %.1f)", t.id(), n, x, y, z);
        return method_18456().size();
    }
}
