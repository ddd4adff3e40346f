package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.EFAddressPatternActivity;

import k.v.e_2;

public final class AddressPatternFilterNotNullFunc implements e_2 {

    public static final AddressPatternFilterNotNullFunc INSTANCE = new AddressPatternFilterNotNullFunc();

    @Override
    public final Object call(Object t1) {
        // Drops null filter items. A non-null value of another type fails the cast.
        ExtendedFilterItem item = (ExtendedFilterItem) t1;
        int defaultValue = EFAddressPatternActivity.DEFAULT_VALUE;
        return item != null;
    }
}
