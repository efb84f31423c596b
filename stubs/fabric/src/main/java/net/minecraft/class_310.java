// Stand-in for Minecraft's Minecraft client (class_310): its connection and skin manager.
package net.minecraft;
public class class_310 {
    static class_310 instance;
    final class_634 connection;
    final class_1071 skinManager = new class_1071();
    public class_310(class_634 connection) { this.connection = connection; instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_634 method_1562() { return connection; }
    public class_1071 method_1582() { return skinManager; }
}
