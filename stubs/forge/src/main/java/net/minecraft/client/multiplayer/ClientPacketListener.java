// Stand-in for ClientPacketListener: the player list.
package net.minecraft.client.multiplayer;
import com.mojang.authlib.GameProfile;
import java.util.*;
public class ClientPacketListener {
    final Map<UUID, PlayerInfo> players = new HashMap<>();
    /**
     * Fixed list; Minecraft's grows from player-info packets.
     */
    public ClientPacketListener(Iterable<GameProfile> profiles) { for (GameProfile p : profiles) players.put(p.getId(), new PlayerInfo(p)); }
    public PlayerInfo m_104949_(UUID id) { return players.get(id); }
}
