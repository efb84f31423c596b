// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
    final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));
    public void m_85836_() { poses.push(new Pose(new Matrix4f(last().pose()))); }
    public void m_85849_() { poses.pop(); }
    public void m_85837_(double x, double y, double z) { last().pose().translate((float) x, (float) y, (float) z); }
    public void m_252781_(Quaternionf q) { last().pose().rotate(q); }
    public Pose last() { return poses.peek(); }
    /**
     * Holds no normal matrix, unlike Blaze3D's Pose.
     */
    public record Pose(Matrix4f pose) {}
}
