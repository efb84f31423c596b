// Stand-in for CommandSourceStack: prints feedback.
package net.minecraft.commands;
import net.minecraft.network.chat.Component;
public record CommandSourceStack(net.minecraft.server.level.ServerPlayer m_230896_) {
    public void m_288197_(java.util.function.Supplier<Component> text, boolean broadcast) { System.out.println(text.get()); }
    public void m_81352_(Component text) { System.out.println(text); }
}
