// Stand-in for Minecraft's LookControl (class_1333): turns the mob to face an entity at once.
package net.minecraft;
public class class_1333 {
    final class_1308 mob;
    class_1333(class_1308 mob) { this.mob = mob; }
    public void method_6226(class_1297 e, float maxYaw, float maxPitch) {
        double dx = e.x - mob.x, dy = e.method_23320() - mob.method_23320(), dz = e.z - mob.z;
        // maxYaw and maxPitch are ignored; the game turns by at most these each tick.
        mob.yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
        mob.xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
    }
}
