// Stand-in for Minecraft's LivingEntityRenderer (class_922): poses the head like setupAnim, prints a [frame] line per entity.
package net.minecraft;
import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;
public abstract class class_922<T extends class_1309, M extends class_572<T>> {
    protected M field_4737;
    final List<class_3887<T, M>> layers = new ArrayList<>();
    protected class_922(class_5617.class_5618 ctx, M model, float shadow) { field_4737 = model; }
    protected final boolean method_4046(class_3887<T, M> layer) { return layers.add(layer); }
    public abstract class_2960 method_3931(T e);
    protected boolean method_4055(T e) { return e.nameVisible; }
    /**
     * Draws nothing and runs no layers.
     */
    public void method_4054(T e, float yaw, float pt, class_4587 ps, class_4597 buffers, int light) {
        class_630 h = field_4737.field_3398;
        h.field_3654 = (float) Math.toRadians(e.xRot);
        // Head yaw is fixed at 0, while Minecraft's setupAnim sets it from the head turn.
        h.field_3675 = 0;
        Vector3f r = ps.stack.peek().getEulerAnglesXYZ(new Vector3f());
        class_1937.log("[frame] %s at (%.1f, %.1f, %.1f) yaw=%.0f model=%s texture=%s arms=%s/%s pose=(%.0f, %.0f, %.0f) head=(%.2f, %.2f, %.2f)%s%s",
            e.name(), e.x, e.y, e.z, yaw, field_4737 instanceof class_591<?> p && p.slim ? "slim" : "default", method_3931(e), field_4737.field_3395, field_4737.field_3399,
            Math.toDegrees(r.x) + 0.0, Math.toDegrees(r.y) + 0.0, Math.toDegrees(r.z) + 0.0, h.field_3654 + 0f, h.field_3675 + 0f, h.field_3674 + 0f, method_4055(e) ? " nametag=" + e.name() : "",
            field_4737.field_3400 ? " crouching" : "");
    }
}
