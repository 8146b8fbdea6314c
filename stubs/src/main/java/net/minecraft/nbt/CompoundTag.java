// Stand-in for Minecraft's CompoundTag: named values saved with an entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128379_(String key, boolean value) { values.put(key, value); } // putBoolean

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; } // getBoolean

    /**
     * This stub returns nothing, unlike Minecraft's put, which returns the tag it replaced.
     */
    public void put(String key, CompoundTag tag) { values.put(key, tag); }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public boolean contains(String key) { return values.containsKey(key); }
}
