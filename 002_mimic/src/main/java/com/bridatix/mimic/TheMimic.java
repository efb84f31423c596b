/*
 * Creates and registers the mimic mob type when the class loads, then wires the rest of the mod
 * together at startup. Startup loads the config, pairs the type with the attribute set built by
 * MimicEntity, hooks MimicCommand into command registration and runs MimicDirector at the end of
 * every server tick. The command and the tick handler only run later, on those events, so the
 * config is already loaded by the time either fires.
 */
package com.bridatix.mimic;

import com.bridatix.mimic.command.MimicCommand;
import com.bridatix.mimic.config.MimicConfig;
import com.bridatix.mimic.director.MimicDirector;
import com.bridatix.mimic.entity.MimicEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheMimic implements ModInitializer {
    public static final String MOD_ID = "the-mimic";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * A static initializer, so the type is in the registry as soon as this class is loaded, before
     * onInitialize and before the client side reads it. The hitbox is 0.6 wide and 1.8 tall, it is
     * tracked out to 96 blocks and its updates are sent every 2 ticks.
     */
    public static final class_1299<MimicEntity> MIMIC_ENTITY_TYPE = class_2378.method_10230(
            class_7923.field_41177,
            id("mimic"),
            FabricEntityTypeBuilder.<MimicEntity>createMob()
                    .entityFactory(MimicEntity::new)
                    .spawnGroup(class_1311.field_17715)
                    .dimensions(class_4048.method_18384(0.6f, 1.8f))
                    .trackRangeBlocks(96)
                    .trackedUpdateRate(2)
                    .build()
    );

    @Override
    public void onInitialize() {
        LOGGER.info("[The Mimic] Initializing The Mimic psychological horror mod...");
        
        // Load config
        MimicConfig.load();
        
        // Register default attributes
        FabricDefaultAttributeRegistry.register(MIMIC_ENTITY_TYPE, MimicEntity.createMimicAttributes());
        
        // Register command
        CommandRegistrationCallback.EVENT.register(MimicCommand::register);
        
        // Register ticker
        ServerTickEvents.END_SERVER_TICK.register(MimicDirector::tick);
        
        LOGGER.info("[The Mimic] System initialized successfully. The Mimic is watching.");
    }

    /**
     * Builds an identifier in this mod's namespace; id("mimic") gives the-mimic:mimic.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
