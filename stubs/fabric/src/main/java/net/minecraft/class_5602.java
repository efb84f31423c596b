// Stand-in for Minecraft's ModelLayers (class_5602): the player model layers.
package net.minecraft;
public class class_5602 {
    public static final class_5601 field_27577 = l("player", "main"), field_27581 = l("player_slim", "main"), field_27579 = l("player", "inner_armor"), field_27580 = l("player", "outer_armor");
    static class_5601 l(String m, String l) { return new class_5601(new class_2960("minecraft", m), l); }
}
