// Stand-in for the Minecraft client: level, player, connection, skins.
package net.minecraft.client;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.resources.SkinManager;
public class Minecraft {
    static Minecraft instance;
    final SkinManager skins = new SkinManager();
    public net.minecraft.world.level.Level f_91073_;
    public net.minecraft.client.player.AbstractClientPlayer f_91074_;
    public ClientPacketListener connection;
    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    /**
     * Ignores player; Minecraft's returns null when there is no player.
     */
    public ClientPacketListener m_91403_() { return connection; }
    public SkinManager m_91109_() { return skins; }
}
