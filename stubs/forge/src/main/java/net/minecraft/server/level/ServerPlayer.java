// Stand-in for ServerPlayer.
package net.minecraft.server.level;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * The server argument is ignored.
     */
    public ServerPlayer(net.minecraft.server.MinecraftServer server, ServerLevel level, com.mojang.authlib.GameProfile profile) { super(level, profile); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
