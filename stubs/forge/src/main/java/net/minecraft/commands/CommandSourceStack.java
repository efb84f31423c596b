// Stand-in for CommandSourceStack: the player with a permission level; prints feedback.
package net.minecraft.commands;
import net.minecraft.network.chat.Component;
public record CommandSourceStack(net.minecraft.server.level.ServerPlayer m_230896_, int permissionLevel) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * Prints and ignores broadcast, unlike Minecraft.
     */
    public void m_288197_(java.util.function.Supplier<Component> text, boolean broadcast) { System.out.println(text.get()); }
    public void m_81352_(Component text) { System.out.println(text); }
}
