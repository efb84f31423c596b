// Stand-in for Minecraft's BlockState (class_2680, with BlockStateBase class_4970.class_4971): a block and a door's open flag.
package net.minecraft;
public record class_2680(class_2248 block, boolean open) {
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.values.contains(block); }
    /**
     * Every non-air block counts as solid here, glass included, unlike Minecraft.
     */
    public boolean method_26212(class_1937 level, class_2338 pos) { return !method_26215(); }
}
