// Stand-in for Minecraft's Holder: a reference to a registered value.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    boolean m_203633_(); // isBound

    static <T> Holder<T> m_205709_(T value) { // direct
        return new Direct<>(value);
    }

    record Direct<T>(T get) implements Holder<T> {
        public boolean m_203633_() { return get != null; }
    }
}
