// Stand-in for ItemStack.
package net.minecraft.world.item;
public record ItemStack(String item, int count) {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    public ItemStack m_41777_() { return m_41619_() ? EMPTY : new ItemStack(item, count); }
    public boolean m_41619_() { return count <= 0 || item.equals("air"); }
}
