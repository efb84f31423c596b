// Stand-in for Component and MutableComponent: chat text; styles keep the text.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public class Component {
    String text;
    Component(String s) { text = s; }
    public static Component m_237113_(String s) { return new Component(s); }
    public Component m_7220_(Component c) { text += c; return this; }
    public Component m_130940_(ChatFormatting f) { return this; }
    public Component m_130944_(ChatFormatting... f) { return this; }
    public String toString() { return text; }
}
