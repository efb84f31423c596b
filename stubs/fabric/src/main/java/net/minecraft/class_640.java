// Stand-in for Minecraft's PlayerInfo (class_640): a player-list entry whose skin and model come from the profile's textures.
package net.minecraft;
import com.mojang.authlib.GameProfile;
public class class_640 {
    final GameProfile profile;
    class_2960 skin;
    String model;
    boolean loaded;
    public class_640(GameProfile profile) { this.profile = profile; }
    void load() {
        if (loaded) return;
        loaded = true;
        // Ignores texture type, so a cape can overwrite skin; Minecraft's callback checks the
        // type.
        class_310.method_1551().method_1582().method_4652(profile, (type, id, tex) -> { skin = id; model = tex.getMetadata("model") == null ? "default" : tex.getMetadata("model"); }, true);
    }
    public boolean method_2967() { load(); return skin != null; }
    public class_2960 method_2968() { load(); return skin != null ? skin : class_1068.method_4648(profile.getId()); }
    public String method_2977() { load(); return model != null ? model : class_1068.slim(profile.getId()) ? "slim" : "default"; }
}
