// Forge stand-in: names here are the runtime ones.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> type, String name) {
        try { Field field = type.getDeclaredField(name); field.setAccessible(true); return field; } catch (NoSuchFieldException e) { throw new IllegalArgumentException(e); }
    }
}
