package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.EFToggleActivity;

import k.v.e_2;

public final class ExtendedFilterNotNullFunc implements e_2 {

    public static final ExtendedFilterNotNullFunc INSTANCE = new ExtendedFilterNotNullFunc();

    /**
     * Passes only non-null filter items. A value of another type fails the cast.
     */
    @Override
    public final Object call(Object t1) {
        ExtendedFilterItem item = (ExtendedFilterItem) t1;
        int defaultId = EFToggleActivity.DEFAULT_ID;
        return item != null;
    }
}
