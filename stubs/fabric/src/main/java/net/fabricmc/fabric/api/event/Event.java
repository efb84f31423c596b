// Stand-in for Fabric API's Event: listeners plus an invoker built from them.
package net.fabricmc.fabric.api.event;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
public class Event<T> {
    public final List<T> listeners = new ArrayList<>();
    final T invoker;
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
