package app.actions;

import com.telnelia.ui.activities.TakeMandatoryOrderActivityNewDesign;

import k.v.e_2;

public final class NewDesignDeliveryTimeNotNullFilter
    implements e_2
{

    public NewDesignDeliveryTimeNotNullFilter()
    {
    }

    /**
     * Passes only non-null delivery times, so a null Integer yields false instead of failing later
     * on unboxing.
     */
    @Override
    public final Object call(Object obj)
    {
        obj = (Integer)obj;
        int i = TakeMandatoryOrderActivityNewDesign.ZERO;
        return Boolean.valueOf(obj != null);
    }

    public static final NewDesignDeliveryTimeNotNullFilter INSTANCE = new NewDesignDeliveryTimeNotNullFilter();

}
