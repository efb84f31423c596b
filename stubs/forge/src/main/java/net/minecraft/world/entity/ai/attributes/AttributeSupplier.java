// Stand-in for AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
public record AttributeSupplier(Map<Attribute, Double> values) {
    /**
     * Missing attributes throw NullPointerException, unlike the game's IllegalArgumentException.
     */
    public double getValue(Attribute a) { return values.get(a); }
    public static class Builder {
        final Map<Attribute, Double> values = new HashMap<>();
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
