// Stand-in for HumanoidArmorLayer.
package net.minecraft.client.renderer.entity.layers;
/**
 * Extends no render layer here.
 */
public class HumanoidArmorLayer<T, M, A> {
    public HumanoidArmorLayer(net.minecraft.client.renderer.entity.LivingEntityRenderer<?, ?> parent, A inner, A outer, net.minecraft.client.resources.model.ModelManager m) {}
}
