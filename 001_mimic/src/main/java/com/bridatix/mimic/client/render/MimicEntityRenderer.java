package com.bridatix.mimic.client.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.bridatix.mimic.entity.MimicEntity;
import com.bridatix.mimic.entity.MimicEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the mimic as a player, copying the skin and arm width of its target player where those can
 * be found.
 */
public class MimicEntityRenderer extends LivingEntityRenderer<MimicEntity, PlayerModel<MimicEntity>> {
    private final PlayerModel<MimicEntity> defaultModel;
    private final PlayerModel<MimicEntity> slimModel;
    private final Map<UUID, ResourceLocation> skinCache = new ConcurrentHashMap<>();
    private final Map<UUID, String> modelCache = new ConcurrentHashMap<>();
    /**
     * Written only in m_5478_, and never cleared, so each UUID is requested at most once for the
     * life of this renderer. The two caches are concurrent maps because the skin-load callback
     * writes them.
     */
    private final Set<UUID> requestedProfiles = new HashSet<>();

    public MimicEntityRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        // f_115290_ is reassigned on every render, so the constructor-built model is kept here for
        // switching back.
        this.defaultModel = this.f_115290_;
        this.slimModel = new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171166_), true);

        // Held-item and armor layers
        this.m_115326_(new ItemInHandLayer<>(this, ctx.m_234598_()));
        this.m_115326_(new HumanoidArmorLayer<>(this,
                    new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)),
                    new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_)),
                ctx.m_266367_()));
    }

    /**
     * Lookup order is the UUID in the client world, then a case-insensitive name match, then the
     * local player. Returns null when there is no client world.
     */
    private AbstractClientPlayer getTargetClientPlayer(MimicEntity entity) {
        if (Minecraft.m_91087_().f_91073_ == null) return null;
        
        Optional<UUID> uuidOpt = entity.getTargetPlayerUuid();
        if (uuidOpt.isPresent()) {
            Player p = Minecraft.m_91087_().f_91073_.m_46003_(uuidOpt.get());
            if (p instanceof AbstractClientPlayer clientPlayer) return clientPlayer;
        }
        
        // Fallback to name
        String name = entity.getTargetPlayerName();
        if (name != null && !name.isEmpty()) {
            for (Player p : Minecraft.m_91087_().f_91073_.m_6907_()) {
                if (name.equalsIgnoreCase(p.m_36316_().getName()) && p instanceof AbstractClientPlayer clientPlayer) {
                    return clientPlayer;
                }
            }
        }
        
        // Fallback to local player if it's the target
        if (Minecraft.m_91087_().f_91074_ != null) {
            // Without a target UUID the local player is used, whatever the target name is.
            if (uuidOpt.isEmpty() || Minecraft.m_91087_().f_91074_.m_20148_().equals(uuidOpt.get())) {
                return Minecraft.m_91087_().f_91074_;
            }
        }
        return null;
    }

    /**
     * Resolves arm width through the live player, then the tab list entry, then the load cache,
     * and finally the entity's own flag.
     */
    public boolean isSlim(MimicEntity entity) {
        // 1. Check active player entity if loaded in world
        AbstractClientPlayer clientPlayer = getTargetClientPlayer(entity);
        if (clientPlayer != null) {
            return "slim".equals(clientPlayer.m_108564_());
        }

        // 2. Check player list info (works even if player is out of render distance but still in tab list)
        Optional<UUID> uuidOpt = entity.getTargetPlayerUuid();
        if (uuidOpt.isPresent()) {
            UUID uuid = uuidOpt.get();
            ClientPacketListener networkHandler = Minecraft.m_91087_().m_91403_();
            if (networkHandler != null) {
                PlayerInfo entry = networkHandler.m_104949_(uuid);
                if (entry != null && entry.m_105336_() != null) {
                    return "slim".equals(entry.m_105336_());
                }
            }
            // 3. Fallback to our model cache (populated when a requested skin finishes loading)
            String cachedModel = modelCache.get(uuid);
            if (cachedModel != null) {
                return "slim".equals(cachedModel);
            }
        }

        return entity.isSlim();
    }

    // The mimic never shows a name tag
    @Override
    protected boolean m_6512_(MimicEntity entity) {
        return false;
    }

    @Override
    public void m_7392_(MimicEntity entity, float entityYaw, float partialTicks, PoseStack matrices, MultiBufferSource vertexConsumers, int light) {
        // Dynamically choose Alex (slim) or Steve (default) model so the intruder matches the targeted player
        PlayerModel<MimicEntity> activeModel = isSlim(entity) ? slimModel : defaultModel;
        // Both models are shared by every mimic this renderer draws, so each pose field below is
        // set on every frame; otherwise one mimic's state would leak into the next.
        this.f_115290_ = activeModel;

        // Ensure all parts are fully visible
        activeModel.m_8009_(true);
        activeModel.f_103375_.f_104207_ = true;
        activeModel.f_103374_.f_104207_ = true;
        activeModel.f_103377_.f_104207_ = true;
        activeModel.f_103376_.f_104207_ = true;
        activeModel.f_103378_.f_104207_ = true;
        activeModel.f_102809_.f_104207_ = true;

        // Match the entity's sneaking state
        activeModel.f_102817_ = entity.m_6144_();

        ItemStack mainHand = entity.m_21205_();
        ItemStack offHand = entity.m_21206_();
        MimicEvent event = entity.getEvent();

        // MIRROR_DUEL forces both arms into the item pose even when the hands are empty.
        if (event == MimicEvent.MIRROR_DUEL) {
            activeModel.f_102816_ = HumanoidModel.ArmPose.ITEM;
            activeModel.f_102815_ = HumanoidModel.ArmPose.ITEM;
        } else if (entity.getStage() >= 4 && !mainHand.m_41619_()) {
            activeModel.f_102816_ = HumanoidModel.ArmPose.ITEM;
            // Only show left arm holding item if offhand has an item
            activeModel.f_102815_ = offHand.m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
        } else {
            activeModel.f_102816_ = mainHand.m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
            activeModel.f_102815_ = offHand.m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
        }

        // Uncanny head tilt animation check, before the model is drawn; a mimic without it holds its head level
        if (entity.hasUncannyHeadTilt() || event == MimicEvent.BROKEN_NECK) {
            // The roll swings 0.46 ± 0.06 with a period of about 2π/0.12 ≈ 52 ticks. The tremble
            // is active for 6 of every 60 ticks.
            float age = entity.f_19797_ + partialTicks;
            // Slow neck roll
            activeModel.f_102808_.f_104205_ = 0.46f + (float) Math.sin(age * 0.12f) * 0.06f;
            // Micro tremble effects every 60 ticks
            int cycle = (int) age % 60;
            if (cycle < 6) {
                activeModel.f_102808_.f_104203_ += (float) (Math.sin(age * 4.0f) * 0.15f);
                activeModel.f_102808_.f_104204_ += (float) (Math.cos(age * 3.5f) * 0.12f);
            }
        } else {
            // Cleared explicitly because the shared model would otherwise keep another mimic's
            // tilt.
            activeModel.f_102808_.f_104205_ = 0.0f;
        }

        // Pushed before and popped after the super render, so the lying-down transform affects
        // only this entity.
        matrices.m_85836_();
        if (entity.isLyingDown()) {
            // Shift entity up slightly to avoid clipping into ground when rotated
            matrices.m_85837_(0, 0.2D, 0);
            // Rotate 90deg on the Z axis to lay the body down
            matrices.m_252781_(Axis.f_252403_.m_252977_(90));
            // Rotate -90 to match lying direction
            matrices.m_252781_(Axis.f_252436_.m_252977_(270));
        }

        super.m_7392_(entity, entityYaw, partialTicks, matrices, vertexConsumers, light);
        matrices.m_85849_();
    }

    /**
     * Skin order is the live player, the load cache, the tab list entry, and finally a default
     * skin.
     */
    @Override
    public ResourceLocation m_5478_(MimicEntity entity) {
        // 1. Try the skin of the live player entity
        AbstractClientPlayer clientPlayer = getTargetClientPlayer(entity);
        if (clientPlayer != null) {
            ResourceLocation skinLoc = clientPlayer.m_108560_();
            if (skinLoc != null) {
                return skinLoc;
            }
        }

        // 2. Get the skin from our cache or the PlayerInfo
        Optional<UUID> uuidOpt = entity.getTargetPlayerUuid();
        // With no UUID there is nothing to request, so the plain default skin is returned.
        if (uuidOpt.isEmpty()) {
            return DefaultPlayerSkin.m_118626_();
        }

        UUID uuid = uuidOpt.get();
        ResourceLocation cached = skinCache.get(uuid);
        if (cached != null) return cached;

        ClientPacketListener networkHandler = Minecraft.m_91087_().m_91403_();
        if (networkHandler != null) {
            PlayerInfo entry = networkHandler.m_104949_(uuid);
            if (entry != null) {
                ResourceLocation skin = entry.m_105337_();
                if (skin != null) return skin;
            }
        }

        // 3. Request the player's skin
        if (!requestedProfiles.contains(uuid)) {
            requestedProfiles.add(uuid);
            String playerName = entity.getTargetPlayerName();
            GameProfile profile = new GameProfile(uuid, playerName);
            
            String skinValue = entity.getSkinValue();
            if (skinValue != null && !skinValue.isEmpty()) {
                // The entity's stored skin value is attached as the profile's textures property
                // when present.
                profile.getProperties().put("textures", new Property("textures", skinValue));
            }
            
            // Let the skin manager load the profile's textures and cache the skin once it is ready
            Minecraft.m_91087_().m_91109_().m_118817_(
                profile,
                (type, identifier, texture) -> {
                    if (type == MinecraftProfileTexture.Type.SKIN) {
                        skinCache.put(uuid, identifier);
                        String model = texture.getMetadata("model");
                        // Missing model metadata is stored as "default", which isSlim treats as
                        // wide arms.
                        modelCache.put(uuid, model != null ? model : "default");
                    }
                },
                false
            );
        }

        // 4. Fall back to the default skin
        return DefaultPlayerSkin.m_118627_(uuid);
    }
}
