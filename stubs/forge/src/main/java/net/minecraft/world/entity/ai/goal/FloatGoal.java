// Stand-in for FloatGoal (no water here).
package net.minecraft.world.entity.ai.goal;
public class FloatGoal extends Goal {
    public FloatGoal(net.minecraft.world.entity.Mob mob) {}
    /**
     * Never runs here; Minecraft's runs in water.
     */
    public boolean m_8036_() { return false; }
}
