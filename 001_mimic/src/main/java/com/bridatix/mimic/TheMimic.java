/*
 * Serves as the Forge mod entry point and wires the mimic into the game. The constructor registers
 * the mimic entity type and two setup listeners on the mod event bus. It then subscribes this
 * instance to the game event bus for command registration and server ticks. Config loading waits
 * for common setup, and each server tick hands control to MimicDirector.
 */
package com.bridatix.mimic;

import com.bridatix.mimic.command.MimicCommand;
import com.bridatix.mimic.config.MimicConfig;
import com.bridatix.mimic.director.MimicDirector;
import com.bridatix.mimic.entity.MimicEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TheMimic.MOD_ID)
public class TheMimic {
    public static final String MOD_ID = "the_mimic";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    /**
     * This is a deferred handle: get() has a value only once the entity registry event has run, so
     * it is read only inside event handlers.
     */
    public static final RegistryObject<EntityType<MimicEntity>> MIMIC_ENTITY_TYPE = ENTITY_TYPES.register("mimic", () ->
            EntityType.Builder.<MimicEntity>m_20704_(MimicEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f).m_20702_(96).m_20717_(2).m_20712_("mimic"));

    public TheMimic() {
        LOGGER.info("[The Mimic] Initializing The Mimic psychological horror mod for Forge 1.20.1...");
        
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // This has to happen in the constructor, before the mod bus fires registry events;
        // otherwise MIMIC_ENTITY_TYPE would never be filled.
        ENTITY_TYPES.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::createEntityAttributes);

        // The instance is registered, not the class, so that the non-static @SubscribeEvent
        // methods below are found on the game bus.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("[The Mimic] Mod setup registered. The Mimic is watching.");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the config load on the main thread after the parallel setup work.
        event.enqueueWork(() -> MimicConfig.load());
    }

    private void createEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(MIMIC_ENTITY_TYPE.get(), MimicEntity.createMimicAttributes().m_22265_());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        MimicCommand.register(event.getDispatcher(), event.getBuildContext(), event.getCommandSelection());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in both START and END phases, so this filter calls the director once
        // per tick, after the world update.
        if (event.phase == TickEvent.Phase.END) {
            MimicDirector.tick(ServerLifecycleHooks.getCurrentServer());
        }
    }

    /**
     * For example, id("mimic") yields the_mimic:mimic.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
