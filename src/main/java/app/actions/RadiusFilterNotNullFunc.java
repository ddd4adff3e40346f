package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.EFRadiusActivity;

import k.v.e_2;

public final class RadiusFilterNotNullFunc implements e_2 {

    public static final RadiusFilterNotNullFunc INSTANCE = new RadiusFilterNotNullFunc();

    @Override
    public final Object call(Object t1) {
        ExtendedFilterItem item = (ExtendedFilterItem) t1;
        int zero = EFRadiusActivity.ZERO;
        // Drops null filter items. A non-null value of another type fails the cast.
        return item != null;
    }
}
