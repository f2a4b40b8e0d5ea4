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
    /**
     * Under the Map contract a repeated key replaces the earlier pair, so the result can hold
     * fewer than three entries.
     */
    public static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2, K key3, V value3)
    {
        Map map = newMap(3, false);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        return Collections.unmodifiableMap(map);
    }

    /**
     * Keys and values pair by index. Unequal lengths throw IllegalArgumentException before
     * anything is built.
     */
    public static <K, V> Map<K, V> mapFromArrays(K keys[], V values[])
    {
        int i = keys.length;
        int j = values.length;
        if (i != j)
        {
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("Key and values array lengths not equal: ");
            stringbuilder.append(keys.length);
            stringbuilder.append(" != ");
            stringbuilder.append(values.length);
            throw new IllegalArgumentException(stringbuilder.toString());
        }
        i = keys.length;
        // Zero and one entries reuse the JDK empty and singleton maps instead of allocating one.
        if (i == 0)
        {
            return Collections.emptyMap();
        } else
        {
            if (i == 1)
            {
                return Collections.singletonMap(keys[0], values[0]);
            }
            Map map = newMap(i, false);
            for (j = 0; j < keys.length; j++)
            {
                map.put(keys[j], values[j]);
            }

            return Collections.unmodifiableMap(map);
        }
    }

    /**
     * Duplicate arguments collapse, so the set can hold fewer than three elements.
     */
    @Deprecated
    public static <T> Set<T> setOf(T first, T second, T third)
    {
        Set set = newSet(3, false);
        set.add(first);
        set.add(second);
        set.add(third);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setFromArray(T... elements)
    {
        int i = elements.length;
        switch (i)
        {
        // Sizes above 4 land here. Cases 2 to 4 build the same kind of set as this branch.
        default:
            Set set = newSet(i, false);
            Collections.addAll(set, ((Object []) (elements)));
            return Collections.unmodifiableSet(set);

        case 0:
            return Collections.emptySet();

        case 1:
            return Collections.singleton(elements[0]);

        case 2:
        {
            Set pairSet;
            Object first = elements[0];
            Object second = elements[1];
            pairSet = newSet(2, false);
            pairSet.add(first);
            pairSet.add(second);
            return Collections.unmodifiableSet(pairSet);
        }

        case 3:
        {
            Set tripleSet;
            Object first = elements[0];
            Object second = elements[1];
            Object third = elements[2];
            tripleSet = newSet(3, false);
            tripleSet.add(first);
            tripleSet.add(second);
            tripleSet.add(third);
            return Collections.unmodifiableSet(tripleSet);
        }

        case 4:
        {
            Set quadSet;
            Object first = elements[0];
            Object second = elements[1];
            Object third = elements[2];
            Object fourth = elements[3];
            quadSet = newSet(4, false);
            quadSet.add(first);
            quadSet.add(second);
            quadSet.add(third);
            quadSet.add(fourth);
            return Collections.unmodifiableSet(quadSet);
        }
        }
    }

    public static Map newMap(int i, boolean standardLoadFactor)
    {
        // standardLoadFactor does not affect maps. Above 256 entries, load factor 1.0 with
        // capacity i holds i entries without a rehash.
        if (i <= 256)
        {
            return new androidx.collection.ArrayMap<>(i);
        } else
        {
            return new HashMap(i, 1.0F);
        }
    }

    /**
     * The flag lowers the small-set cutoff to 128 and uses load factor 0.75. For example,
     * newSet(200, true) gives HashSet(200, 0.75f), while newSet(200, false) gives an ArraySet.
     */
    public static Set newSet(int i, boolean standardLoadFactor)
    {
        float f = 1.0F;
        // Small sets use the compact array-backed set.
        if (i <= (standardLoadFactor ? 128 : 256))
        {
            return new androidx.collection.ArraySet<>(i);
        }
        if (standardLoadFactor)
        {
            f = 0.75F;
        }
        return new HashSet(i, f);
    }
}
