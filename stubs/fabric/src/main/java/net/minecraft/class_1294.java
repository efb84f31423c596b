// Stand-in for Minecraft's MobEffects (class_1294): the effects the mod gives.
package net.minecraft;
public class class_1294 {
    public static final class_1291 field_38092 = e("darkness"), field_5909 = e("slowness"), field_5916 = e("nausea"), field_5919 = e("blindness");
    static class_1291 e(String p) { return new class_1291("minecraft:" + p); }
}
