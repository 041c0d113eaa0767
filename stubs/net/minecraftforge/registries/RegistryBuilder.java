// Forge stand-in.
package net.minecraftforge.registries;

public class RegistryBuilder<T> {}
