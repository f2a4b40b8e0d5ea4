/*
 * Checks CollectionFactory's builders. The of and fromArrays forms give unmodifiable collections,
 * with the later value winning when a map key repeats. Arrays of unequal length throw. newMap and
 * newSet pick androidx array-backed types for small expected sizes and java.util hash types above
 * a threshold.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CollectionFactoryTest {

    @Test
    public void mapsHoldTheGivenEntriesUnmodifiable() {
        Map<String, Integer> map = CollectionFactory.mapOf("a", 1, "b", 2, "a", 3);
        // Key "a" appears twice, and its later value, 3, replaces 1 without throwing as Map.of
        // would.
        assertEquals(Map.of("a", 3, "b", 2), map);
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 4));

        Map<String, Integer> fromArrays =
                CollectionFactory.mapFromArrays(new String[] {"x", "y"}, new Integer[] {1, 2});
        assertEquals(Map.of("x", 1, "y", 2), fromArrays);
        assertThrows(UnsupportedOperationException.class, () -> fromArrays.remove("x"));
        // Empty arrays give an empty map rather than null or an exception.
        assertEquals(Map.of(), CollectionFactory.mapFromArrays(new String[0], new Integer[0]));
        assertEquals(Map.of("k", 7),
                CollectionFactory.mapFromArrays(new String[] {"k"}, new Integer[] {7}));
    }

    @Test
    public void unequalArraysThrowWithBothLengths() {
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
                () -> CollectionFactory.mapFromArrays(new String[] {"a", "b"}, new Integer[] {1}));
        // Only the end of the message is fixed: the key array's length, then the value array's
        // length, as in "2 != 1".
        assertTrue(thrown.getMessage().endsWith("2 != 1"));
    }

    @Test
    public void setsHoldTheGivenElementsUnmodifiable() {
        Set<String> set = CollectionFactory.setOf("a", "b", "a");
        assertEquals(Set.of("a", "b"), set);
        assertThrows(UnsupportedOperationException.class, () -> set.add("c"));
        // Sizes 0 through 5 are each tried, and each result must equal Set.of of the same array
        // and refuse an add.
        for (int size = 0; size <= 5; size++) {
            String[] elements = new String[size];
            for (int i = 0; i < size; i++) {
                elements[i] = "e" + i;
            }
            Set<String> fromArray = CollectionFactory.setFromArray(elements);
            assertEquals(Set.of(elements), fromArray);
            assertThrows(UnsupportedOperationException.class, () -> fromArray.add("new"));
        }
    }

    @Test
    public void smallCollectionsAreArrayBacked() {
        // The limit is 256 for maps and for sets; with true as the second argument, the set limit
        // drops to 128.
        assertTrue(CollectionFactory.newMap(256, false) instanceof ArrayMap);
        assertTrue(CollectionFactory.newMap(257, false) instanceof HashMap);
        assertTrue(CollectionFactory.newSet(256, false) instanceof ArraySet);
        assertTrue(CollectionFactory.newSet(257, false) instanceof HashSet);
        assertTrue(CollectionFactory.newSet(128, true) instanceof ArraySet);
        assertTrue(CollectionFactory.newSet(129, true) instanceof HashSet);
    }
}
