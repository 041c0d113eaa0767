// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(ResourceLocation name, String modid, Map<ResourceLocation, Supplier<? extends T>> entries) {
    public static class RegisterEvent {}

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return create(registry.name, modid); }
    public static <T> DeferredRegister<T> create(ResourceLocation name, String modid) { return new DeferredRegister<>(name, modid, new LinkedHashMap<>()); }
    IForgeRegistry<T> registry() { return (IForgeRegistry<T>) IForgeRegistry.BY_NAME.get(name); }
    /**
     * Ignores the builder and creates the registry at once, where Forge waits for its registry
     * event.
     */
    public Supplier<IForgeRegistry<T>> makeRegistry(Supplier<RegistryBuilder<T>> builder) { new IForgeRegistry<T>(name); return this::registry; }
    /**
     * Adds the entries on any RegisterEvent, without checking which registry the event is for.
     */
    public void register(IEventBus bus) { bus.addListener((RegisterEvent e) -> entries.forEach((id, s) -> registry().register(id, s.get()))); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        entries.put(id, supplier);
        return new RegistryObject<>(() -> (I) registry().getValue(id));
    }
}
