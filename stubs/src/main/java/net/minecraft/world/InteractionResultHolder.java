// Stand-in for Minecraft's InteractionResultHolder: the result of using an item.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean success, T getObject) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(true, object); } // success

    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(false, object); } // pass
}
