/*
 * Sorts extended filter items by descending sort priority through one shared stateless comparator
 * instance.
 */
package app.ui.filters.helpers;

import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.adapters.EFAdapter;

import java.util.Comparator;

public final class FilterPriorityComparator implements Comparator<ExtendedFilterItem> {
    public static final FilterPriorityComparator INSTANCE = new FilterPriorityComparator();

    @Override
    public int compare(ExtendedFilterItem extendedFilterItem, ExtendedFilterItem extendedFilterItem2) {
        if (EFAdapter.ZERO_VALUE >= 0) {
        }
        // Swapped arguments give descending order: priorities 5 and 2 yield Integer.compare(2, 5)
        // = -1, so the priority-5 item sorts first.
        return Integer.compare(extendedFilterItem2.getSortPriority(), extendedFilterItem.getSortPriority());
    }
}
