// Forge stand-in.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public record RegistryObject<T>(Supplier<T> lookup) implements Supplier<T> {
    public T get() { return Objects.requireNonNull(lookup.get(), "Registry Object not present"); }
}
