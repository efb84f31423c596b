// Stand-in for GoalSelector.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
    final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    final Set<Goal> running = new HashSet<>();
    public void m_25352_(int priority, Goal g) { goals.add(Map.entry(priority, g)); goals.sort(Map.Entry.comparingByKey()); }
    /**
     * Ignores goal flags and never calls start or stop.
     */
    public void tick() {
        running.removeIf(g -> !g.m_8045_());
        for (var e : goals) if (!running.contains(e.getValue()) && e.getValue().m_8036_()) running.add(e.getValue());
        for (var e : goals) if (running.contains(e.getValue())) e.getValue().m_8037_();
    }
}
