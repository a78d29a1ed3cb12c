package provider;

import java.util.Collections;
import java.util.Map;

import dagger.internal.DaggerCollections;

/**
 * Helper class to build a {@link Map}.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public final class MapBuilder<K, V> {
  public final Map<K, V> map;

  public MapBuilder(int size) {
    map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
  }

  /**
   * Returns a new map builder, using the provided {@code size} to initialize the
   * {@link Map}.
   */
  public static <K, V> MapBuilder<K, V> withExpectedSize(int size) {
    return new MapBuilder<K, V>(size);
  }

  /**
   * Returns an unmodifiable {@link Map} using the accumulated instances.
   */
  public Map<K, V> build() {
    // An empty builder yields the shared empty map. Otherwise it returns a read-only view of the
    // backing map, so later put calls still show through it.
    switch (map.size()) {
      case 0:
        return Collections.<K, V>emptyMap();
      default:
        return Collections.unmodifiableMap(map);
    }
  }

  /**
   * Calls {@link Map#put(Object, Object)}.
   */
  public MapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }
}
