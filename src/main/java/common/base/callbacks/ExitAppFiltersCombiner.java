package common.base.callbacks;

import com.telnelia.storage.model.Filters;

import rx.functions.Func2;

/**
 * Hands on the current filters when the app exits, so they are saved as they are.
 */
public final class ExitAppFiltersCombiner implements Func2<Boolean, Filters, Filters> {
    public static final ExitAppFiltersCombiner INSTANCE = new ExitAppFiltersCombiner();

    @Override
    public Filters call(Boolean isExiting, Filters filters) {
        return filters;
    }
}
