// Stand-in for Minecraft's ClientPacketListener (class_634): the player list.
package net.minecraft;
import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
public class class_634 {
    final Map<UUID, class_640> players = new HashMap<>();
    /**
     * Fixed list; Minecraft's grows from player-info packets.
     */
    public class_634(GameProfile... profiles) { for (GameProfile p : profiles) players.put(p.getId(), new class_640(p)); }
    public class_640 method_2871(UUID id) { return players.get(id); }
}
