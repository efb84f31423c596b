// Stand-in for Minecraft's GoalSelector (class_1355): stops, starts and ticks goals.
package net.minecraft;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
public class class_1355 {
    final List<class_1352> goals = new ArrayList<>();
    public void method_6277(int priority, class_1352 g) { g.priority = priority; goals.add(g); goals.sort(Comparator.comparingInt(x -> x.priority)); }
    void tick() {
        // Ignores control flags and never calls a goal's start or stop, unlike Minecraft.
        for (class_1352 g : goals) if (g.running && !g.method_6266()) g.running = false;
        for (class_1352 g : goals) if (!g.running && g.method_6264()) g.running = true;
        for (class_1352 g : goals) if (g.running) g.method_6268();
    }
}
