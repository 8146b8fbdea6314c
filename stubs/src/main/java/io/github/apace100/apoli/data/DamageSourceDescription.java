// Stand-in for Apoli's DamageSourceDescription: a damage source named in datapack JSON.
package io.github.apace100.apoli.data;

public record DamageSourceDescription(String name) {
}
