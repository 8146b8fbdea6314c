// Stand-in for Forge's ForgeConfigSpec: the entries of a config, with defaults and comments, bound to a loaded TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    /** Each entry's or section's dotted path, with its default (null for a section) and comment. */
    private final Map<String, Pair<Object, String>> entries;
    private CommentedConfig config;

    private ForgeConfigSpec(Map<String, Pair<Object, String>> entries) {
        this.entries = entries;
    }

    public CommentedConfig getConfig() { return config; }

    /** Fills in missing or mistyped values with defaults and sets every comment; true when anything changed. */
    public boolean correct(CommentedConfig data) {
        boolean changed = false;
        for (Map.Entry<String, Pair<Object, String>> e : entries.entrySet()) {
            Object def = e.getValue().getLeft();
            if (def != null && (data.get(e.getKey()) == null || data.get(e.getKey()).getClass() != def.getClass())) {
                data.set(e.getKey(), def);
                changed = true;
            }
        }
        // Comments go on after the values, so that each section exists by then.
        for (Map.Entry<String, Pair<Object, String>> e : entries.entrySet()) {
            if (!e.getValue().getRight().equals(data.getComment(e.getKey()))) {
                data.setComment(e.getKey(), e.getValue().getRight());
                changed = true;
            }
        }
        return changed;
    }

    public void setConfig(CommentedConfig config) { this.config = config; }

    public static class Builder {
        private final Map<String, Pair<Object, String>> entries = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();
        private ForgeConfigSpec spec;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            spec = new ForgeConfigSpec(entries);
            return Pair.of(consumer.apply(this), spec);
        }

        /** Several calls add lines to one comment. */
        public Builder comment(String line) {
            comment.add(line);
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            add(null);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            path.add(name);
            String key = add(defaultValue);
            path.remove(path.size() - 1);
            return new BooleanValue(spec, key);
        }

        private String add(Object defaultValue) {
            String key = String.join(".", path);
            entries.put(key, Pair.of(defaultValue, String.join("\n", comment)));
            comment.clear();
            return key;
        }
    }

    public static class BooleanValue {
        private final ForgeConfigSpec spec;
        private final String path;

        BooleanValue(ForgeConfigSpec spec, String path) {
            this.spec = spec;
            this.path = path;
        }

        public Boolean get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config.get(path);
        }
    }
}
