/*
 * Order filter that accepts every order, shared through one stateless instance.
 */
package app.ui.fragments.handlers;

import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.fragments.IEtherOrdersFilter;
import com.telnelia.ui.fragments.OrdersAllFragment;

public final class AllOrdersFilter implements IEtherOrdersFilter {
    public static final AllOrdersFilter INSTANCE = new AllOrdersFilter();

    @Override
    public boolean isOur(EtherOrder etherOrder) {
        if (OrdersAllFragment.DEFAULT_INDEX >= 0) {
        }
        // The order is never read, so any order, null included, is accepted, and hot and cold
        // orders alike pass.
        return true;
    }
}
