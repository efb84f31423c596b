// Stand-in for PlayerInfo: skinned from the profile.
package net.minecraft.client.multiplayer;
import com.mojang.authlib.GameProfile;
import net.minecraft.resources.ResourceLocation;
public class PlayerInfo {
    final GameProfile profile;
    ResourceLocation skin;
    String model;
    PlayerInfo(GameProfile p) {
        profile = p;
        net.minecraft.client.Minecraft.m_91087_().m_91109_().m_118817_(p, (type, l, t) -> { if (type == com.mojang.authlib.minecraft.MinecraftProfileTexture.Type.SKIN) { skin = l; model = t.getMetadata("model"); } }, false);
    }
    /**
     * Falls back to default, not Minecraft's UUID-based slim or wide model.
     */
    public String m_105336_() { return model != null ? model : "default"; }
    public ResourceLocation m_105337_() { return skin != null ? skin : net.minecraft.client.resources.DefaultPlayerSkin.m_118627_(profile.getId()); }
}
