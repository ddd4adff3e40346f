/*
 * Order filter that keeps only orders flagged hot, the opposite of the cold filter, through one
 * shared stateless instance.
 */
package app.ui.fragments.handlers;

import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.fragments.IEtherOrdersFilter;
import com.telnelia.ui.fragments.OrdersHotFragment;

public final class HotOrdersFilter implements IEtherOrdersFilter {
    public static final HotOrdersFilter INSTANCE = new HotOrdersFilter();

    @Override
    public boolean isOur(EtherOrder etherOrder) {
        if (OrdersHotFragment.DEFAULT_INDEX >= 0) {
        }
        // A null order throws NullPointerException when the flag is read.
        return etherOrder.isHot;
    }
}
