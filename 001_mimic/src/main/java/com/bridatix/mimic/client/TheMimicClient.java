/*
 * Registers the client-side renderer for the mimic entity, mapping MIMIC_ENTITY_TYPE to
 * MimicEntityRenderer when the client registers entity renderers.
 */
package com.bridatix.mimic.client;

import com.bridatix.mimic.TheMimic;
import com.bridatix.mimic.client.render.MimicEntityRenderer;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The class itself is subscribed on the mod bus and only on the client, so its handler must stay
 * static.
 */
@Mod.EventBusSubscriber(modid = TheMimic.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheMimicClient {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        TheMimic.LOGGER.info("[The Mimic] Registering client entity renderers...");
        event.registerEntityRenderer(TheMimic.MIMIC_ENTITY_TYPE.get(), MimicEntityRenderer::new);
        TheMimic.LOGGER.info("[The Mimic] Client entity renderers registered successfully.");
    }
}
