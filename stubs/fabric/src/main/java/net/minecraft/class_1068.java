// Stand-in for Minecraft's DefaultPlayerSkin (class_1068): Steve, or Alex for "slim" UUIDs.
package net.minecraft;
import java.util.UUID;
public class class_1068 {
    public static class_2960 method_4649() { return new class_2960("minecraft", "textures/entity/player/wide/steve.png"); }
    public static class_2960 method_4648(UUID id) { return slim(id) ? new class_2960("minecraft", "textures/entity/player/slim/alex.png") : method_4649(); }
    static boolean slim(UUID id) { return (id.hashCode() & 1) == 1; }
}
