// Stand-in for Forge's event bus (a class here).
package net.minecraftforge.eventbus.api;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
public class IEventBus {
    final List<Consumer<Object>> listeners = new ArrayList<>();
    public <T> void addListener(Consumer<T> l) {
        listeners.add(e -> {
            try { ((Consumer<Object>) l).accept(e); } catch (ClassCastException x) { // from the cast to the listener's event type: not its event
                String top = x.getStackTrace()[0].getClassName();
                if (!top.equals(getClass().getName()) && !top.contains("$$Lambda")) throw x;
            }
        });
    }
    public void register(Object o) {
        boolean statics = o instanceof Class;
        for (Method m : (statics ? (Class<?>) o : o.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) listeners.add(e -> {
                if (m.getParameterTypes()[0].isInstance(e)) try { m.invoke(o, e); } catch (ReflectiveOperationException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x); }
            });
    }
    /**
     * Always returns false, where Forge returns true for a cancelled event; listeners run in
     * registration order, with no priority.
     */
    public boolean post(Object event) { List.copyOf(listeners).forEach(l -> l.accept(event)); return false; }
    public void clear() { listeners.clear(); }
}
