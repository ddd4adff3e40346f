package app.actions;

import com.telnelia.ui.activities.TakeMandatoryOrderActivity;

import k.v.e_2;

public final class TakeMandatoryIntegerNotNullFunc implements e_2 {

    public static final TakeMandatoryIntegerNotNullFunc INSTANCE = new TakeMandatoryIntegerNotNullFunc();

    @Override
    public final Object call(Object t1) {
        Integer number = (Integer) t1;
        int zero = TakeMandatoryOrderActivity.ZERO;
        // Passes only non-null integers. A value of another type fails the cast.
        return number != null;
    }
}
