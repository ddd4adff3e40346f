/*
 * Orders Map.Entry objects by the natural ordering of their values, ignoring keys, so the values
 * must be mutually Comparable.
 */
package app.sort;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Map.Entry p1 = (Map.Entry) obj;
        Map.Entry p2 = (Map.Entry) obj2;
        // Entries with equal values tie, whatever their keys.
        return ((Comparable) p1.getValue()).compareTo(p2.getValue());
    }
}
