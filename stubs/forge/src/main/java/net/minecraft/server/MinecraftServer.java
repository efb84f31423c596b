// Stand-in for MinecraftServer: one level.
package net.minecraft.server;
public record MinecraftServer(net.minecraft.server.level.ServerLevel overworld) {
    public Iterable<net.minecraft.server.level.ServerLevel> m_129785_() { return java.util.List.of(overworld); }
}
