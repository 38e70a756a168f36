package app.collections;

import java.util.Map;

/**
 * Map look-ups of Room's generated relation loaders.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The list that a relation loader filled for [key]. The loaders put an empty list under every
     * key before loading, so the key is always present; a missing key throws as Kotlin's
     * {@code Map.getValue} does.
     */
    public static <K, V> V getOrEmpty(K key, Map<K, ? extends V> map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
