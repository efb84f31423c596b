// Stand-in for Goal.
package net.minecraft.world.entity.ai.goal;
import java.util.EnumSet;
public abstract class Goal {
    EnumSet<Flag> flags;
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> f) { flags = f; }
    /**
     * Minecraft also has JUMP and TARGET.
     */
    public enum Flag { MOVE, LOOK }
}
