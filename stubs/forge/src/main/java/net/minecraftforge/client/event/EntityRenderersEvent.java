// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
public class EntityRenderersEvent {
    public record RegisterRenderers(java.util.Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        /**
         * Accepts only living entity types; Forge's takes any entity type.
         */
        public <T extends LivingEntity> void registerEntityRenderer(EntityType<? extends T> t, EntityRendererProvider<T> p) { providers.put(t, p); }
    }
}
