// Stand-in for Apoli's IDynamicFeatureConfiguration: the configuration of a power, action or condition.
package io.github.edwinmindcraft.apoli.api;

public interface IDynamicFeatureConfiguration {
}
