// Stand-in for Minecraft's MinecraftServer: the integrated server and its levels.
package net.minecraft.server;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_3218;
public class MinecraftServer {
    public final List<class_3218> levels = new ArrayList<>(List.of(new class_3218()));
    public Iterable<class_3218> method_3738() { return levels; }
}
