// Stand-in for Minecraft's Vec3 (class_243; Yarn Vec3d): an immutable 3D vector.
package net.minecraft;
public class class_243 {
    public final double field_1352, field_1351, field_1350;
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public static class_243 method_1030(float pitch, float yaw) {
        // Exact Math trig here; Minecraft's version uses Mth's table-based sine, so results differ
        // slightly.
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    public class_243 method_1024(float a) { double c = Math.cos(a), s = Math.sin(a); return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s); }
    public double method_1026(class_243 o) { return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350; }
    public double method_1033() { return Math.sqrt(method_1026(this)); }
    public class_243 method_1029() { double l = method_1033(); return l < 1e-4 ? new class_243(0, 0, 0) : method_1021(1 / l); }
}
