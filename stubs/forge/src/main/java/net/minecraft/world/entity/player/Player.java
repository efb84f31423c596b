// Stand-in for Player: named by its profile.
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.*;
public abstract class Player extends LivingEntity {
    final GameProfile profile;
    protected Player(net.minecraft.world.level.Level l, GameProfile p) { super(EntityType.PLAYER, l); profile = p; }
    public java.util.UUID m_20148_() { return profile.getId(); }
    public GameProfile m_36316_() { return profile; }
    /**
     * Minecraft's toString also shows class, level and position.
     */
    public String toString() { return profile.getName(); }
}
