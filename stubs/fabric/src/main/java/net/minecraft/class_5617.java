// Stand-in for Minecraft's EntityRendererProvider (class_5617) and its Context (class_5618).
package net.minecraft;
public interface class_5617<T extends class_1309> {
    class_922<T, ?> create(class_5618 ctx);
    class class_5618 {
        public class_630 method_32167(class_5601 layer) { return new class_630(); }
        public class_759 method_43338() { return new class_759(); }
        public class_1092 method_48481() { return new class_1092(); }
    }
}
