// Stand-in for Minecraft's CommandSourceStack (class_2168): the player's command source with a permission level; feedback goes to the console.
package net.minecraft;
import java.util.function.Supplier;
public class class_2168 {
    final class_3222 player;
    final int permissionLevel;
    public class_2168(class_3222 player, int permissionLevel) { this.player = player; this.permissionLevel = permissionLevel; }
    public boolean method_9259(int level) { return permissionLevel >= level; }
    public class_3222 method_44023() { return player; }
    /**
     * Prints the text to standard output and ignores broadcast, unlike Minecraft.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcast) { System.out.println(text.get().getString()); }
    public void method_9213(class_2561 text) { System.out.println(text.getString()); }
}
