// Forge stand-in.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public record RegistryObject<T>(Supplier<T> lookup) implements Supplier<T> {
    /**
     * Looks the entry up again on every get.
     */
    public T get() { return lookup.get(); }
}
