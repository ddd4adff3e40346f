/*
 * Freezes a map keyed by field descriptors: before SortedArrayMap.makeImmutable runs, each
 * repeated field's list value is replaced by an unmodifiable view. This applies to the array
 * entries and the overflow entries alike.
 */
package app.util.immutable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldMap extends SortedArrayMap {
    public ImmutableFieldMap(int i) {
        super(i, (ImmutableFieldMap) null);
    }

    // Repeated fields hold lists; wrap them so they cannot be changed once the map is frozen.
    @Override
    public void makeImmutable() {
        // A map that is already frozen skips the wrapping, so lists are not wrapped twice; the
        // super call still runs.
        if (!isImmutable) {
            for (int i = 0; i < getArrayEntryCount(); i++) {
                Map.Entry entry = getArrayEntryAt(i);
                // A repeated field's value must be a List, or the cast throws ClassCastException.
                if (((FieldSet.FieldDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            Iterator overflowIterator = getOverflowEntries().iterator();
            while (overflowIterator.hasNext()) {
                Map.Entry overflowEntry = (Map.Entry) overflowIterator.next();
                if (((FieldSet.FieldDescriptor) overflowEntry.getKey()).isRepeated()) {
                    overflowEntry.setValue(Collections.unmodifiableList((List) overflowEntry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
