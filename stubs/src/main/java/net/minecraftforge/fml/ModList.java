// Stand-in for Forge's ModList: the ids of the mods the loader loaded.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
