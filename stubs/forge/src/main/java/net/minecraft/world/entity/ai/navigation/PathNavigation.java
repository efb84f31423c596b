// Stand-in for PathNavigation: walks straight to a target.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class PathNavigation {
    final Mob mob;
    Entity target;
    double x, z, speed;
    boolean moving;
    public PathNavigation(Mob m) { mob = m; }
    public boolean m_5624_(Entity e, double s) {
        double r = mob.getAttributeValue(Attributes.f_22277_);
        if (mob.m_20280_(e) > r * r) return false;
        m_26519_(e.m_20185_(), 0, e.m_20189_(), s);
        target = e;
        return true;
    }
    /**
     * The y argument is ignored here, unlike Minecraft.
     */
    public boolean m_26519_(double x, double y, double z, double s) { this.x = x; this.z = z; speed = s; target = null; return moving = true; }
    public void m_26573_() { moving = false; }
    /**
     * Moves straight through blocks; Minecraft follows a computed path.
     */
    public void tick() {
        if (!moving) return;
        if (target != null) { x = target.m_20185_(); z = target.m_20189_(); }
        double dx = x - mob.m_20185_(), dz = z - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        if (d <= 1) { moving = false; return; }
        double f = Math.min(d, speed * mob.getAttributeValue(Attributes.f_22279_)) / d;
        mob.m_7678_(mob.m_20185_() + dx * f, mob.m_20186_(), mob.m_20189_() + dz * f, mob.m_146908_(), mob.m_146909_());
    }
}
