// Stand-in for Minecraft's Entity (class_1297): position, rotation, view vector, synched data, sneaking, jumps, save/load.
package net.minecraft;
import com.google.gson.JsonArray;
import java.util.UUID;
public abstract class class_1297 {
    final class_1299<?> type;
    final class_1937 level;
    double x, y, z, dy;
    float yRot, xRot;
    UUID uuid = UUID.randomUUID();
    boolean removed, shift, nameVisible;
    public final class_5819 field_5974 = new class_5819();
    public final class_2945 field_6011 = new class_2945();
    public int field_6012;
    public class_1297(class_1299<?> type, class_1937 level) { this.type = type; this.level = level; method_5693(); }
    protected void method_5693() {}
    static int floor(double d) { return (int) Math.floor(d); }
    String name() { return String.valueOf(class_7923.field_41177.method_10221(type)); }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return level; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Eye height is 1.62 for every type here; Minecraft uses each type's own.
     */
    public double method_23320() { return y + 1.62; }
    public float method_36454() { return yRot; }
    public float method_36455() { return xRot; }
    public class_2338 method_24515() { return new class_2338(floor(x), floor(y), floor(z)); }
    public class_238 method_5829() { double w = type.dims.width() / 2; return new class_238(x - w, y, z - w, x + w, y + type.dims.height(), z + w); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; yRot = yaw; xRot = pitch; }
    public double method_5858(class_1297 e) { return (x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z); }
    /**
     * The partial-tick argument is ignored; Minecraft interpolates the rotation between the
     * previous and current tick.
     */
    public class_243 method_5828(float pt) { return class_243.method_1030(xRot, yRot); }
    /**
     * Ground contact comes from the block just below, whereas Minecraft sets it from collisions
     * during movement.
     */
    public boolean method_24828() { return !level.method_8320(new class_2338(floor(x), floor(y - 0.01), floor(z))).method_26215(); }
    public boolean method_5715() { return shift; }
    public void method_5660(boolean s) { shift = s; }
    public void method_5880(boolean v) { nameVisible = v; }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
    public void method_5773() {
        field_6012++;
        if (dy == 0 && method_24828()) return;
        y += dy;
        dy -= 0.08;
        if (dy < 0 && method_24828()) { y = Math.floor(y - 0.01) + 1; dy = 0; }
    }
    public class_2487 method_5647(class_2487 t) {
        JsonArray p = new JsonArray(), r = new JsonArray();
        p.add(x); p.add(y); p.add(z); r.add(yRot); r.add(xRot);
        t.json.add("Pos", p); t.json.add("Rotation", r); t.method_25927("UUID", uuid);
        method_5652(t);
        return t;
    }
    public void method_5651(class_2487 t) {
        JsonArray p = t.json.getAsJsonArray("Pos"), r = t.json.getAsJsonArray("Rotation");
        method_5808(p.get(0).getAsDouble(), p.get(1).getAsDouble(), p.get(2).getAsDouble(), r.get(0).getAsFloat(), r.get(1).getAsFloat());
        uuid = t.method_25926("UUID");
        method_5749(t);
    }
    public void method_5652(class_2487 t) {}
    public void method_5749(class_2487 t) {}
}
