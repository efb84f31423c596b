// Stand-in for Fabric Loader's FabricLoader: the game and config directories (the launcher sets the game dir).
package net.fabricmc.loader.api;
import java.nio.file.Path;
public class FabricLoader {
    static final FabricLoader INSTANCE = new FabricLoader();
    public Path gameDir = Path.of("run");
    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
}
