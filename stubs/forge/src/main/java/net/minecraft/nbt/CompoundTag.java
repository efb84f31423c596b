// Stand-in for CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag {
    final Map<String, Object> tags = new LinkedHashMap<>();
    public void put(String k, Object v) { tags.put(k, v); }
    public Object get(String k) { return tags.get(k); }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public void m_128379_(String k, boolean v) { tags.put(k, v); }
    public void m_128405_(String k, int v) { tags.put(k, v); }
    public void m_128359_(String k, String v) { tags.put(k, v); }
    /**
     * Stores the UUID as a string, while Minecraft stores an int array of four.
     */
    public void m_128362_(String k, UUID v) { tags.put(k, v.toString()); }
    public boolean m_128471_(String k) { return tags.get(k) instanceof Boolean b && b; }
    public int m_128451_(String k) { return tags.get(k) instanceof Number n ? n.intValue() : 0; }
    public String m_128461_(String k) { return tags.get(k) instanceof String s ? s : ""; }
    public UUID m_128342_(String k) { return UUID.fromString((String) tags.get(k)); }
    public boolean m_128403_(String k) { try { return m_128342_(k) != null; } catch (RuntimeException e) { return false; } }
}
