// Stand-in for Minecraft's Registry (class_2378): entries by id, in the order they were registered.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // A repeated id replaces the entry here, whereas Minecraft throws on duplicate keys.
        registry.entries.put(key.value(), entry);
        return entry;
    }

    public T method_29107(class_5321<T> key) {
        return entries.get(key.value());
    }

    public class_2960 method_10221(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == entry) {
                return e.getKey();
            }
        }
        return null;
    }

    public Map<class_2960, T> entries() {
        return Collections.unmodifiableMap(entries);
    }
}
