/*
 * Client-side entry point. It binds the shared mimic entity type from TheMimic to
 * MimicEntityRenderer, so each mimic is drawn with that renderer instead of a default one.
 */
package com.bridatix.mimic.client;

import com.bridatix.mimic.TheMimic;
import com.bridatix.mimic.client.render.MimicEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class TheMimicClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TheMimic.LOGGER.info("[The Mimic] Registering client entity renderers...");
        // Register custom entity renderer
        EntityRendererRegistry.register(TheMimic.MIMIC_ENTITY_TYPE, MimicEntityRenderer::new);
        TheMimic.LOGGER.info("[The Mimic] Client entity renderers registered successfully.");
    }
}
