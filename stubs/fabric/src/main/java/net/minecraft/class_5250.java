// Stand-in for Minecraft's MutableComponent (class_5250): text that appends; styles keep the text.
package net.minecraft;
public class class_5250 implements class_2561 {
    String text;
    class_5250(String text) { this.text = text; }
    public String getString() { return text; }
    public class_5250 method_10852(class_2561 c) { text += c.getString(); return this; }
    public class_5250 method_27692(class_124 f) { return this; }
    public class_5250 method_27695(class_124... f) { return this; }
}
