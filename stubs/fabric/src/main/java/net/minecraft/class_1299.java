// Stand-in for Minecraft's EntityType (class_1299): makes entities of one kind with their dimensions.
package net.minecraft;
public class class_1299<T extends class_1297> {
    final class_4049<T> factory;
    final class_4048 dims;
    public class_1299(class_4049<T> factory, class_4048 dims) { this.factory = factory; this.dims = dims; }
    public T method_5883(class_1937 level) { return factory.create(this, level); }
    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 level); }
}
