// Stand-in for Minecraft's Player (class_1657): a living entity with a game profile (max health 20, speed 0.1, attack damage 1).
package net.minecraft;
import com.mojang.authlib.GameProfile;
public abstract class class_1657 extends class_1309 {
    static final class_1299<class_1657> TYPE = new class_1299<>(null, new class_4048(0.6f, 1.8f));
    static { class_5132.DEFAULTS.put(TYPE, new class_5132.class_5133().method_26868(class_5134.field_23719, 0.1).method_26868(class_5134.field_23721, 1).method_26866()); }
    final GameProfile profile;
    protected class_1657(class_1937 level, GameProfile profile) { super(TYPE, level); this.profile = profile; uuid = profile.getId(); }
    public GameProfile method_7334() { return profile; }
    public String method_5820() { return profile.getName(); }
    String name() { return profile.getName(); }
}
