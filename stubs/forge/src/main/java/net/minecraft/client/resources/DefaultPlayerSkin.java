// Stand-in for DefaultPlayerSkin.
package net.minecraft.client.resources;
import net.minecraft.resources.ResourceLocation;
public class DefaultPlayerSkin {
    public static ResourceLocation m_118626_() { return new ResourceLocation("textures/entity/player/wide/steve.png"); }
    /**
     * Two skins only; Minecraft's chooses among nine per model.
     */
    public static ResourceLocation m_118627_(java.util.UUID id) { return (id.hashCode() & 1) == 1 ? new ResourceLocation("textures/entity/player/slim/alex.png") : m_118626_(); }
}
