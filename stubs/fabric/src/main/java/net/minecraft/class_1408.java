// Stand-in for Minecraft's PathNavigation (class_1408): walks straight in x/z toward a point, speed x movement speed blocks a tick.
package net.minecraft;
public class class_1408 {
    final class_1308 mob;
    double tx, tz, speed;
    boolean moving;
    class_1408(class_1308 mob) { this.mob = mob; }
    public boolean method_6335(class_1297 e, double speed) { return method_6337(e.x, e.y, e.z, speed); }
    public boolean method_6337(double x, double y, double z, double speed) {
        // There is no path search; the game finds a path around blocks.
        if (Math.hypot(x - mob.x, z - mob.z) > mob.attribute(class_5134.field_23717)) return false;
        tx = x; tz = z; this.speed = speed;
        return moving = true;
    }
    public void method_6340() { moving = false; }
    void tick() {
        double dx = tx - mob.x, dz = tz - mob.z, d = Math.hypot(dx, dz);
        if (!moving || d <= 1) { moving = false; return; }
        double f = Math.min(speed * mob.attribute(class_5134.field_23719), d - 1) / d;
        mob.x += dx * f; mob.z += dz * f;
    }
}
