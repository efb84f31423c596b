// Stand-in for Minecraft's BlockPos (class_2338): an integer block position.
package net.minecraft;
import java.util.ArrayList;
import java.util.List;
public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    public class_2338 method_10095() { return method_10069(0, 0, -1); }
    public class_2338 method_10072() { return method_10069(0, 0, 1); }
    public class_2338 method_10067() { return method_10069(-1, 0, 0); }
    public class_2338 method_10078() { return method_10069(1, 0, 0); }
    /**
     * Builds a list of new positions, while Minecraft's betweenClosed reuses one mutable position
     * at each step.
     */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        List<class_2338> l = new ArrayList<>();
        for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++) for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) l.add(new class_2338(x, y, z));
        return l;
    }
}
