// Stand-in for Minecraft's SkinManager (class_1071): decodes a profile's textures and calls back with each texture's location.
package net.minecraft;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
public class class_1071 {
    final MinecraftSessionService sessions = new MinecraftSessionService();
    /**
     * Calls back at once for each texture, with no download or texture registration, unlike
     * Minecraft's skin loading.
     */
    public void method_4652(GameProfile profile, class_1072 callback, boolean requireSecure) {
        sessions.getTextures(profile, requireSecure).forEach((type, tex) -> callback.onSkinTextureAvailable(type, new class_2960("minecraft", "skins/" + sha1(tex.getUrl())), tex));
    }
    static String sha1(String s) {
        try { return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
    public interface class_1072 { void onSkinTextureAvailable(MinecraftProfileTexture.Type type, class_2960 id, MinecraftProfileTexture texture); }
}
