// Stand-in for Forge's ForgeRegistries (a registry is a map by id here).
package net.minecraftforge.registries;
public interface ForgeRegistries {
    java.util.Map<net.minecraft.resources.ResourceLocation, net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = new java.util.HashMap<>();
}
