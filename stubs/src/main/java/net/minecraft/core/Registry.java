// Stand-in for Minecraft's Registry: values by id under one registry key, one registry per key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        // This stub makes an empty registry for any key on first request, unlike Minecraft, whose
        // registries are built and frozen at startup.
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
    }

    public ResourceKey<? extends Registry<T>> m_123023_() { return key; } // key

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    public T get(ResourceLocation id) { return entries.get(id); }
}
