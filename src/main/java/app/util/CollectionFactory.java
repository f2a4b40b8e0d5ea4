/*
 * Creates small unmodifiable maps and sets, choosing the backing container by size. mapOf,
 * mapFromArrays, setOf and setFromArray fill a container obtained from newMap or newSet and wrap
 * it read-only. They return the shared empty or singleton collections for zero or one element.
 * newMap and newSet return androidx array-backed collections up to a size cutoff and hash-based
 * ones above it.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Factory methods for small unmodifiable maps and sets.
 */

public final class CollectionFactory
{
    public static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3)
    {
        // A repeated key keeps its later value, so the result can have fewer than three entries.
        Map map = newMap(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> mapFromArrays(K keys[], V values[])
    {
        // Keys and values are paired by index, so the counts must match; for example, three keys
        // with two values throw with the message "3 != 2".
        if (keys.length != values.length)
        {
            throw new IllegalArgumentException("Key and values array lengths not equal: "
                    + keys.length + " != " + values.length);
        }
        if (keys.length == 0)
        {
            return Collections.emptyMap();
        } else
        {
            if (keys.length == 1)
            {
                return Collections.singletonMap(keys[0], values[0]);
            }
            // Duplicate keys collapse here too, with the last value for a key winning.
            Map map = newMap(keys.length, false);
            for (int j = 0; j < keys.length; j++)
            {
                map.put(keys[j], values[j]);
            }

            return Collections.unmodifiableMap(map);
        }
    }

    @Deprecated
    public static <T> Set<T> setOf(T first, T second, T third)
    {
        // Equal elements are stored once, so setOf(a, a, b) has two members.
        Set set = newSet(3, false);
        set.add(first);
        set.add(second);
        set.add(third);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setFromArray(T... elements)
    {
        // Cases 0 to 4 are sized exactly; five or more elements fall to the default branch, which
        // sizes the set from the array length.
        switch (elements.length)
        {
        default:
            Set set = newSet(elements.length, false);
            Collections.addAll(set, elements);
            return Collections.unmodifiableSet(set);

        case 0:
            return Collections.emptySet();

        case 1:
            return Collections.singleton(elements[0]);

        case 2:
        {
            Set pairSet = newSet(2, false);
            pairSet.add(elements[0]);
            pairSet.add(elements[1]);
            return Collections.unmodifiableSet(pairSet);
        }

        case 3:
        {
            Set tripleSet = newSet(3, false);
            tripleSet.add(elements[0]);
            tripleSet.add(elements[1]);
            tripleSet.add(elements[2]);
            return Collections.unmodifiableSet(tripleSet);
        }

        case 4:
        {
            Set quadSet = newSet(4, false);
            quadSet.add(elements[0]);
            quadSet.add(elements[1]);
            quadSet.add(elements[2]);
            quadSet.add(elements[3]);
            return Collections.unmodifiableSet(quadSet);
        }
        }
    }

    public static Map newMap(int capacity, boolean standardLoadFactor)
    {
        // standardLoadFactor does not affect maps. Above 256 entries, load factor 1.0 with
        // capacity entries holds them all without a rehash.
        if (capacity <= 256)
        {
            // At 256 entries or fewer the flag is ignored and ArrayMap is created with the
            // requested capacity; for example, newMap(300, false) instead yields HashMap(300,
            // 1.0f).
            return new androidx.collection.ArrayMap<>(capacity);
        } else
        {
            return new HashMap(capacity, 1.0F);
        }
    }

    /**
     * The flag lowers the small-set cutoff to 128 and uses load factor 0.75. For example,
     * newSet(200, true) gives HashSet(200, 0.75f), while newSet(200, false) gives an ArraySet.
     */
    public static Set newSet(int capacity, boolean standardLoadFactor)
    {
        float loadFactor = 1.0F;
        // Small sets use the compact array-backed set.
        if (capacity <= (standardLoadFactor ? 128 : 256))
        {
            return new androidx.collection.ArraySet<>(capacity);
        }
        if (standardLoadFactor)
        {
            loadFactor = 0.75F;
        }
        // Without the flag the load factor stays 1.0, so newSet(300, false) gives HashSet(300,
        // 1.0f).
        return new HashSet(capacity, loadFactor);
    }
}
