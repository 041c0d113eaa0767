// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    static final Map<ResourceLocation, IForgeRegistry<?>> BY_NAME = new HashMap<>();
    final ResourceLocation name;
    final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    IForgeRegistry(ResourceLocation name) { this.name = name; BY_NAME.put(name, this); }
    public void register(ResourceLocation key, V value) { entries.put(key, value); }
    /**
     * An unknown key gives null here, whereas Forge's item registry gives air instead.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public Collection<V> getValues() { return entries.values(); }
    public ResourceLocation getKey(V value) { return entries.keySet().stream().filter(k -> entries.get(k) == value).findFirst().orElse(null); }
}
