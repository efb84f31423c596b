// Stand-in for ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;
/**
 * Extends no render layer here.
 */
public class ItemInHandLayer<T, M> {
    public ItemInHandLayer(net.minecraft.client.renderer.entity.LivingEntityRenderer<?, ?> parent, net.minecraft.client.renderer.ItemInHandRenderer r) {}
}
