// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class DeferredRegister<T> {
    final Map<ResourceLocation, T> registry;
    final String modid;
    final List<Runnable> entries = new ArrayList<>();
    DeferredRegister(Map<ResourceLocation, T> r, String id) { registry = r; modid = id; }
    /**
     * Takes a plain map as the registry, where Forge takes a registry or its key.
     */
    public static <B> DeferredRegister<B> create(Map<ResourceLocation, B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public <I extends T> RegistryObject<I> register(String name, java.util.function.Supplier<? extends I> s) {
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(() -> registry.put(o.id, o.value = s.get()));
        return o;
    }
    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.addListener((RegisterEvent e) -> { if (e.getForgeRegistry() == registry) entries.forEach(Runnable::run); }); }
}
