package common.base.callbacks;

import com.telnelia.storage.model.Filters;

import rx.functions.Func2;

/**
 * Hands on the current filters for a reset whose id matched.
 */
public final class ResetFiltersCombiner implements Func2<Integer, Filters, Filters> {
    public static final ResetFiltersCombiner INSTANCE = new ResetFiltersCombiner();

    @Override
    public Filters call(Integer filterId, Filters filters) {
        return filters;
    }
}
