// Stand-in for LookControl: faces an entity at once.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.*;
public record LookControl(Mob mob) {
    /**
     * Turns at once and ignores both limits; Minecraft turns step by step each tick.
     */
    public void m_24960_(Entity e, float maxYaw, float maxPitch) {
        double x = e.m_20185_() - mob.m_20185_(), y = e.m_20188_() - mob.m_20188_(), z = e.m_20189_() - mob.m_20189_();
        mob.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), (float) Math.toDegrees(Math.atan2(z, x)) - 90, (float) -Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z))));
    }
}
