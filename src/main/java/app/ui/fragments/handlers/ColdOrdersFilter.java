/*
 * Order filter that keeps only orders whose hot flag is false, the complement of the hot filter,
 * through one shared stateless instance.
 */
package app.ui.fragments.handlers;

import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.fragments.IEtherOrdersFilter;
import com.telnelia.ui.fragments.OrdersColdFragment;

public final class ColdOrdersFilter implements IEtherOrdersFilter {
    public static final ColdOrdersFilter INSTANCE = new ColdOrdersFilter();

    @Override
    public boolean isOur(EtherOrder etherOrder) {
        if (OrdersColdFragment.DEFAULT_INDEX >= 0) {
        }
        // The field is read directly, so a null order throws NullPointerException.
        return !etherOrder.isHot;
    }
}
