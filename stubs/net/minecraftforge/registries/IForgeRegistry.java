// Stand-in of Forge 47 for this project.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    void register(ResourceLocation key, V value);

    /** A registry of entries by their ids, in the order they were registered. */
    static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return new IForgeRegistry<>() {
            public V getValue(ResourceLocation key) {
                return entries.get(key);
            }

            public void register(ResourceLocation key, V value) {
                if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
            }
        };
    }
}
