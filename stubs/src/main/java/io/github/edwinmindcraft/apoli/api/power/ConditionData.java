// Stand-in for Apoli's ConditionData: whether a configured condition is inverted.
package io.github.edwinmindcraft.apoli.api.power;

public record ConditionData(boolean inverted) {
}
