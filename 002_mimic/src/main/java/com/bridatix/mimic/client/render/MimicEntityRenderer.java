/*
 * Draws a mimic as a player-shaped figure wearing the skin of the player it copies. The skin and
 * the slim or wide arm model are looked up in the client's player list first, then in caches
 * filled by background skin downloads, and otherwise fall back to defaults. Each frame picks the
 * model, sets arm poses and head motion from the entity's stage and event, optionally lays the
 * figure flat and then hands drawing to the superclass. The two caches are written by the download
 * callback and read during rendering, while requestedProfiles makes sure each UUID is requested
 * only once per renderer.
 */
package com.bridatix.mimic.client.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import com.bridatix.mimic.entity.MimicEntity;
import com.bridatix.mimic.entity.MimicEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1068;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7833;
import net.minecraft.class_922;
import net.minecraft.class_970;
import net.minecraft.class_989;

public class MimicEntityRenderer extends class_922<MimicEntity, class_591<MimicEntity>> {

    /**
     * The wide-arm model passed to the superclass (flag false) and a slim-arm model (flag true).
     * field_4737 is swapped between them on each render.
     */
    private final class_591<MimicEntity> defaultModel;
    private final class_591<MimicEntity> slimModel;
    /**
     * Filled by the skin download callback and read on every frame.
     */
    private final Map<UUID, class_2960> skinCache = new ConcurrentHashMap<>();
    private final Map<UUID, String> modelCache = new ConcurrentHashMap<>();
    /**
     * UUIDs already sent for download. Entries are never removed, so a download that fails is not
     * retried and the fallback skin stays.
     */
    private final Set<UUID> requestedProfiles = new HashSet<>();

    public MimicEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
        
        // At this point field_4737 still holds the model given to super, which is kept here so
        // later frames can switch back to it.
        this.defaultModel = this.field_4737;
        this.slimModel = new class_591<>(ctx.method_32167(class_5602.field_27581), true);
        
        this.method_4046(new class_989<>(this, ctx.method_43338()));
        this.method_4046(new class_970<>(
            this,
            new class_572<>(ctx.method_32167(class_5602.field_27579)),
            new class_572<>(ctx.method_32167(class_5602.field_27580)),
            ctx.method_48481()
        ));
    }

    /**
     * Precedence: a player-list entry with a model value wins, then the downloaded model from the
     * cache, then the entity's own flag. Any value other than "slim", including "default", means
     * wide arms.
     */
    public boolean isSlim(MimicEntity entity) {
        Optional<UUID> uuidOpt = entity.getTargetPlayerUuid();
        if (uuidOpt.isPresent()) {
            UUID uuid = uuidOpt.get();
            // check client player list entry
            class_634 networkHandler = class_310.method_1551().method_1562();
            if (networkHandler != null) {
                class_640 entry = networkHandler.method_2871(uuid);
                if (entry != null && entry.method_2977() != null) {
                    return "slim".equals(entry.method_2977());
                }
            }
            // Check our internal model cache
            String cachedModel = modelCache.get(uuid);
            if (cachedModel != null) {
                return "slim".equals(cachedModel);
            }
        }
        // Fallback to the entity's own slim flag
        return entity.isSlim();
    }

    @Override
    protected boolean method_4055(MimicEntity entity) {
        return false; // No floating nametags
    }

    @Override
    public void method_4054(MimicEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Select Model based on active skin slim status
        class_591<MimicEntity> activeModel = isSlim(entity) ? slimModel : defaultModel;
        // The renderer and both models are shared by every mimic, so the model is chosen again on
        // each call before super draws it.
        this.field_4737 = activeModel;

        // Enable all parts of the active model
        activeModel.method_2805(true);
        activeModel.field_3394.field_3665 = true;
        activeModel.field_3483.field_3665 = true;
        activeModel.field_3484.field_3665 = true;
        activeModel.field_3486.field_3665 = true;
        activeModel.field_3482.field_3665 = true;
        activeModel.field_3479.field_3665 = true;

        // Match sneaking
        activeModel.field_3400 = entity.method_5715();

        // Hold items & handle event poses
        class_1799 mainHand = entity.method_6047();
        class_1799 offHand = entity.method_6079();
        MimicEvent event = entity.getEvent();

        // MIRROR_DUEL takes priority over the stage check below.
        if (event == MimicEvent.MIRROR_DUEL) {
            // Mirror stance: both arms held in the item pose
            activeModel.field_3395 = class_572.class_573.field_3410;
            activeModel.field_3399 = class_572.class_573.field_3410;
        } else if (entity.getStage() >= 4 && !mainHand.method_7960()) {
            // Raised arm with item for high stages
            activeModel.field_3395 = class_572.class_573.field_3410;
            activeModel.field_3399 = offHand.method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
        } else {
            // Each arm takes the item pose only when its own hand holds something; an empty hand
            // gets field_3409.
            activeModel.field_3395 = mainHand.method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
            activeModel.field_3399 = offHand.method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
        }

        // Apply subtle head uncanny tilt / idle stillness animations to active model, before it is drawn;
        // a mimic without it holds its head level
        if (entity.hasUncannyHeadTilt() || event == MimicEvent.BROKEN_NECK) {
            // Ticks lived plus the partial tick, so the motion is smooth between ticks. sin(age ×
            // 0.12) repeats about every 52 ticks, which keeps the tilt between 0.40 and 0.52.
            float age = entity.field_6012 + tickDelta;
            activeModel.field_3398.field_3674 = 0.46f + (float) Math.sin(age * 0.12f) * 0.06f;
            
            // Micro-flinching
            int cycle = (int) age % 60;
            if (cycle < 6) {
                // Added with += on top of whatever the two angles already hold, so each jitter is
                // an offset of at most ±0.15 and ±0.12.
                activeModel.field_3398.field_3654 += (float) (Math.sin(age * 4.0f) * 0.15f);
                activeModel.field_3398.field_3675 += (float) (Math.cos(age * 3.5f) * 0.12f);
            }
        } else {
            // The model is shared, so without this reset a tilt left by one mimic would carry over
            // to the next one drawn with the same model.
            activeModel.field_3398.field_3674 = 0.0f;
        }

        // The push and the pop wrap both the lying transform and the super call, so the rotation
        // cannot leak into other things drawn afterwards.
        matrices.method_22903();

        // Lying-down pose: rotate the whole model flat
        if (entity.isLyingDown()) {
            // Lifts the figure by 0.2, then applies two rotations that lay it flat.
            matrices.method_22904(0.0, 0.2, 0.0);
            matrices.method_22907(class_7833.field_40718.rotationDegrees(90));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(270));
        }

        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    @Override
    public class_2960 method_3931(MimicEntity entity) {
        Optional<UUID> uuidOpt = entity.getTargetPlayerUuid();
        // With no target player, the plain default skin is used.
        if (uuidOpt.isEmpty()) {
            return class_1068.method_4649();
        }
        UUID uuid = uuidOpt.get();

        // 1. Try fetching skin from in-game tablist
        class_634 networkHandler = class_310.method_1551().method_1562();
        if (networkHandler != null) {
            class_640 entry = networkHandler.method_2871(uuid);
            // The list entry's skin is used only when this check on the entry passes; otherwise
            // the lookup falls through to the cache.
            if (entry != null && entry.method_2967()) {
                return entry.method_2968();
            }
        }

        // 2. Try local skin cache
        class_2960 cached = skinCache.get(uuid);
        if (cached != null) {
            return cached;
        }

        // 3. Request skin download from Mojang servers in background if online
        if (!requestedProfiles.contains(uuid)) {
            // The UUID is marked before the request starts, so the frames that follow, which come
            // before the callback fills skinCache, do not start another download.
            requestedProfiles.add(uuid);
            String playerName = entity.getTargetPlayerName();
            GameProfile gameProfile = new GameProfile(uuid, playerName);
            // Attach the stored textures value if present
            String skinValue = entity.getSkinValue();
            // A null or empty value leaves the profile without a textures property.
            if (skinValue != null && !skinValue.isEmpty()) {
                gameProfile.getProperties().put("textures", new Property("textures", skinValue));
            }
            
            // Only SKIN results are stored. A missing model entry in the metadata is stored as
            // "default", which isSlim treats as wide.
            class_310.method_1551().method_1582().method_4652(gameProfile, (type, identifier, texture) -> {
                if (type == MinecraftProfileTexture.Type.SKIN) {
                    skinCache.put(uuid, identifier);
                    String model = texture.getMetadata("model");
                    modelCache.put(uuid, model != null ? model : "default");
                }
            }, false);
        }

        // Return temporary vanilla Steve/Alex skin while downloading or if player is missing/offline
        return class_1068.method_4648(uuid);
    }
}
