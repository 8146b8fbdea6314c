// Stand-in for Minecraft's Language: the en_us translations the loader reads from each mod.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }

    /**
     * Values are stored as read, while Minecraft's loader also rewrites %d and %f placeholders to
     * %s.
     */
    public void load(InputStream json) {
        JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
    }
}
