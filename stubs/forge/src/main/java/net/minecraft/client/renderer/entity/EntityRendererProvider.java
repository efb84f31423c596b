// Stand-in for EntityRendererProvider and its Context.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
public interface EntityRendererProvider<T extends net.minecraft.world.entity.LivingEntity> {
    LivingEntityRenderer<T, ?> create(Context c);
    class Context {
        /**
         * Any layer gives an empty part, not the baked one.
         */
        public ModelPart m_174023_(net.minecraft.resources.ResourceLocation layer) { return new ModelPart(); }
        public ItemInHandRenderer m_234598_() { return new ItemInHandRenderer(); }
        public ModelManager m_266367_() { return new ModelManager(); }
    }
}
