// Stand-in for Forge's ServerLifecycleHooks.
package net.minecraftforge.server;
import net.minecraft.server.MinecraftServer;
public class ServerLifecycleHooks {
    static MinecraftServer server;
    public static void handleServerAboutToStart(MinecraftServer s) { server = s; }
    public static MinecraftServer getCurrentServer() { return server; }
}
