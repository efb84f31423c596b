// Stand-in for Fabric API's EntityRendererRegistry: the renderer provider of each entity type.
package net.fabricmc.fabric.api.client.rendering.v1;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5617;
public final class EntityRendererRegistry {
    public static final Map<class_1299<?>, class_5617<?>> PROVIDERS = new HashMap<>();
    /**
     * Only living entity types are accepted here; Fabric API takes any entity type.
     */
    public static <E extends class_1309> void register(class_1299<? extends E> type, class_5617<E> provider) { PROVIDERS.put(type, provider); }
}
