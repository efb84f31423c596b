// Stand-in for LivingEntityRenderer: poses the head, prints a [frame] line.
package net.minecraft.client.renderer.entity;
import java.util.*;
import net.minecraft.client.model.*;
import org.joml.Vector3f;
public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends HumanoidModel<T>> {
    protected M f_115290_;
    final List<Object> layers = new ArrayList<>();
    protected LivingEntityRenderer(EntityRendererProvider.Context c, M model, float shadow) { f_115290_ = model; }
    protected final boolean m_115326_(Object layer) { return layers.add(layer); }
    public abstract net.minecraft.resources.ResourceLocation m_5478_(T e);
    protected boolean m_6512_(T e) { return e.isCustomNameVisible(); }
    /**
     * Draws nothing and runs no layers, and only prints one line.
     */
    public void m_7392_(T e, float yaw, float partialTicks, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buffers, int light) {
        M m = f_115290_;
        net.minecraft.client.model.geom.ModelPart h = m.f_102808_;
        h.f_104203_ = (float) Math.toRadians(e.m_146909_());
        // Head yaw is fixed at 0, while Minecraft's setupAnim sets it from the head turn.
        h.f_104204_ = 0;
        Vector3f r = ps.last().pose().getEulerAnglesXYZ(new Vector3f());
        net.minecraft.world.level.Level.print("[frame] %s at (%.1f, %.1f, %.1f) yaw=%.0f model=%s texture=%s arms=%s/%s pose=(%.0f, %.0f, %.0f) head=(%.2f, %.2f, %.2f)%s%s", e, e.m_20185_(), e.m_20186_(), e.m_20189_(), yaw,
                m instanceof PlayerModel<?> p && p.slim ? "slim" : "default", m_5478_(e), m.f_102816_, m.f_102815_, Math.toDegrees(r.x) + 0.0, Math.toDegrees(r.y) + 0.0, Math.toDegrees(r.z) + 0.0,
                h.f_104203_ + 0f, h.f_104204_ + 0f, h.f_104205_ + 0f, m_6512_(e) ? " nametag=" + e : "", m.f_102817_ ? " crouching" : "");
    }
}
