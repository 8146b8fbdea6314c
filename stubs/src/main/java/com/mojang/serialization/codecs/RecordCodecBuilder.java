// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record codec from its fields' codecs.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Function<JsonObject, F> decoder) {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        // This stub's codec only decodes, and a missing or malformed field throws, unlike
        // DataFixerUpper, whose codecs also encode and report errors as results.
        return (JsonElement json) -> record.decoder.apply(json.getAsJsonObject());
    }

    public static class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> function) {
            return new RecordCodecBuilder<>(json -> function.apply(a.decoder.apply(json), b.decoder.apply(json)));
        }
    }

    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> function) {
            return new RecordCodecBuilder<>(json -> function.apply(a.decoder.apply(json), b.decoder.apply(json), c.decoder.apply(json), d.decoder.apply(json)));
        }
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }
}
