// Stand-in for Minecraft's Goal (class_1352) and its Flag enum (class_4134).
package net.minecraft;
import java.util.EnumSet;
public abstract class class_1352 {
    EnumSet<class_4134> flags;
    int priority;
    boolean running;
    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6268() {}
    public void method_6265(EnumSet<class_4134> f) { flags = f; }
    public enum class_4134 { field_18405, field_18406 }
}
