// Stand-in for FML's FMLPaths.
package net.minecraftforge.fml.loading;
import java.nio.file.Path;
public enum FMLPaths {
    CONFIGDIR;
    Path path;
    public static void loadAbsolutePaths(Path gameDir) { CONFIGDIR.path = gameDir.toAbsolutePath().resolve("config"); }
    public Path get() { return path; }
}
