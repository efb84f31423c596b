// Stand-in for RandomLookAroundGoal (idle).
package net.minecraft.world.entity.ai.goal;
public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(net.minecraft.world.entity.Mob mob) {}
    /**
     * Never starts, where Minecraft's starts at random.
     */
    public boolean m_8036_() { return false; }
}
