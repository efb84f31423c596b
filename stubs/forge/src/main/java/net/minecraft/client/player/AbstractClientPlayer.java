// Stand-in for AbstractClientPlayer.
package net.minecraft.client.player;
import net.minecraft.client.multiplayer.*;
public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public AbstractClientPlayer(net.minecraft.world.level.Level l, com.mojang.authlib.GameProfile p) { super(l, p); }
    PlayerInfo getPlayerInfo() { ClientPacketListener c = net.minecraft.client.Minecraft.m_91087_().m_91403_(); return c == null ? null : c.m_104949_(m_20148_()); }
    /**
     * Without player info gives default, not Minecraft's UUID-based model name.
     */
    public String m_108564_() { return getPlayerInfo() == null ? "default" : getPlayerInfo().m_105336_(); }
    public net.minecraft.resources.ResourceLocation m_108560_() { return getPlayerInfo() == null ? net.minecraft.client.resources.DefaultPlayerSkin.m_118627_(m_20148_()) : getPlayerInfo().m_105337_(); }
}
