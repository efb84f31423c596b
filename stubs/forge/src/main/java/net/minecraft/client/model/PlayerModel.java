// Stand-in for PlayerModel.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.ModelPart;
public class PlayerModel<T extends net.minecraft.world.entity.LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_ = new ModelPart(), f_103375_ = new ModelPart(), f_103376_ = new ModelPart(), f_103377_ = new ModelPart(), f_103378_ = new ModelPart();
    public final boolean slim;
    public PlayerModel(ModelPart root, boolean slim) { super(root); this.slim = slim; }
    public void m_8009_(boolean v) { super.m_8009_(v); f_103374_.f_104207_ = f_103375_.f_104207_ = f_103376_.f_104207_ = f_103377_.f_104207_ = f_103378_.f_104207_ = v; }
}
