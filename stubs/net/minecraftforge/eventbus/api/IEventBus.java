// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    final List<Consumer<Object>> listeners = new ArrayList<>();

    public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

    public void register(Class<?> type) {
        for (Method m : type.getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(e -> {
            try { if (m.getParameterTypes()[0].isInstance(e)) m.invoke(null, e); } catch (ReflectiveOperationException x) { throw new RuntimeException(x.getCause()); }
        });
    }

    public void post(Object event) {
        // Listeners for other event types are skipped by catching this ClassCastException, where
        // Forge dispatches by event type.
        for (Consumer<Object> listener : listeners) try { listener.accept(event); } catch (ClassCastException x) {
            if (!x.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) throw x;
        }
    }
}
