// Stand-in for Minecraft's DoorBlock (class_2323): a door that opens and closes.
package net.minecraft;
public class class_2323 extends class_2248 {
    public class_2323(String id) { super(id); }
    /**
     * Logs instead of playing Minecraft's door sound and game event.
     */
    public void method_10033(class_1297 e, class_1937 l, class_2680 s, class_2338 p, boolean open) {
        if (s.open() == open) return;
        l.method_8652(p, new class_2680(this, open), 10);
        class_1937.log("[block] minecraft:%s at (%d, %d, %d) %s", id, p.x(), p.y(), p.z(), open ? "opened" : "closed");
    }
}
