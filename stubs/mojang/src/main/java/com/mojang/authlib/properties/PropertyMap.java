// Stand-in for authlib's PropertyMap: a profile's properties, several per name.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
    private final Map<String, List<Property>> map = new HashMap<>();

    /**
     * A missing name gives an unmodifiable empty list, not a live view as in authlib.
     */
    public Collection<Property> get(String name) { return map.getOrDefault(name, List.of()); }
    public boolean put(String name, Property property) { return map.computeIfAbsent(name, k -> new ArrayList<>()).add(property); }
}
