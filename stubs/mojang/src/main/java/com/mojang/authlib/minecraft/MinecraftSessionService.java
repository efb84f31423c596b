// Stand-in for authlib's session service: decodes a profile's textures property (no network).
package com.mojang.authlib.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class MinecraftSessionService {
    /**
     * requireSecure is ignored and no signature is checked; every textures property is read, later
     * ones overriding, where authlib reads only the first.
     */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> result = new EnumMap<>(MinecraftProfileTexture.Type.class);
        for (Property property : profile.getProperties().get("textures")) {
            String json = new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8);
            JsonObject textures = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("textures");
            for (MinecraftProfileTexture.Type type : MinecraftProfileTexture.Type.values()) {
                if (!textures.has(type.name())) continue;
                JsonObject texture = textures.getAsJsonObject(type.name());
                Map<String, String> metadata = new HashMap<>();
                if (texture.has("metadata")) texture.getAsJsonObject("metadata").entrySet().forEach(e -> metadata.put(e.getKey(), e.getValue().getAsString()));
                result.put(type, new MinecraftProfileTexture(texture.get("url").getAsString(), metadata));
            }
        }
        return result;
    }
}
