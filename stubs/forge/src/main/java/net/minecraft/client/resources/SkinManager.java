// Stand-in for SkinManager: skins/<sha1 of url> per texture.
package net.minecraft.client.resources;
import com.mojang.authlib.minecraft.*;
import java.security.*;
import net.minecraft.resources.ResourceLocation;
public class SkinManager {
    final MinecraftSessionService sessions = new MinecraftSessionService();
    /**
     * Calls back at once, with no download or texture registration, unlike Minecraft.
     */
    public void m_118817_(com.mojang.authlib.GameProfile p, SkinTextureCallback callback, boolean secure) {
        sessions.getTextures(p, secure).forEach((type, t) -> callback.onSkinTextureAvailable(type, new ResourceLocation("skins/" + sha1(t.getUrl())), t));
    }
    static String sha1(String s) {
        try { return java.util.HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes())); } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
    public interface SkinTextureCallback { void onSkinTextureAvailable(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture); }
}
