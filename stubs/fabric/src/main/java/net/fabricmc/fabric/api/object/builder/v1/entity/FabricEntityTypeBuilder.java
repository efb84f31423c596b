// Stand-in for Fabric API's FabricEntityTypeBuilder: an entity type from a factory and dimensions (no spawning or tracking here).
package net.fabricmc.fabric.api.object.builder.v1.entity;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_4048;
/**
 * spawnGroup, trackRangeBlocks and trackedUpdateRate ignore their arguments in this stub, whereas
 * Fabric API stores them in the built type.
 */
public class FabricEntityTypeBuilder<T extends class_1297> {
    class_1299.class_4049<T> factory;
    class_4048 dims;
    public static <T extends class_1308> FabricEntityTypeBuilder<T> createMob() { return new FabricEntityTypeBuilder<>(); }
    public FabricEntityTypeBuilder<T> entityFactory(class_1299.class_4049<T> f) { factory = f; return this; }
    public FabricEntityTypeBuilder<T> spawnGroup(class_1311 g) { return this; }
    public FabricEntityTypeBuilder<T> dimensions(class_4048 d) { dims = d; return this; }
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int r) { return this; }
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int r) { return this; }
    public class_1299<T> build() { return new class_1299<>(factory, dims); }
}
