// Stand-in for Minecraft's Blocks (class_2246): the blocks this flat world offers, registered by id.
package net.minecraft;
public class class_2246 {
    public static final class_2248 field_10124 = r(new class_2248("air")), field_10340 = r(new class_2248("stone"));
    static {
        r(new class_2323("oak_door")); r(new class_2368("glass")); r(new class_2506("white_stained_glass")); r(new class_2281("chest"));
        r(new class_2363("furnace") {}); class_3481.field_16443.values.add(r(new class_2248("red_bed")));
    }
    static class_2248 r(class_2248 b) { return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", b.id), b); }
}
