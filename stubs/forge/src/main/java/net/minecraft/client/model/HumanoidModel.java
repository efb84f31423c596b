// Stand-in for HumanoidModel.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> {
    public final ModelPart f_102808_ = new ModelPart(), f_102809_ = new ModelPart();
    public ArmPose f_102815_ = ArmPose.EMPTY, f_102816_ = ArmPose.EMPTY;
    public boolean f_102817_;
    /**
     * Ignores root, while the real model reads its parts from it.
     */
    public HumanoidModel(ModelPart root) {}
    public void m_8009_(boolean v) { f_102808_.f_104207_ = f_102809_.f_104207_ = v; }
    public enum ArmPose { EMPTY, ITEM }
}
