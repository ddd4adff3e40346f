package app.actions;

import com.telnelia.ui.activities.TakeMandatoryOrderActivityMixedDesign;

import k.v.e_2;

public final class MandatoryDeliveryTimeNotNullFilter
    implements e_2
{

    public MandatoryDeliveryTimeNotNullFilter()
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
        int i = TakeMandatoryOrderActivityMixedDesign.ZERO;
        return Boolean.valueOf(obj != null);
    }

    public static final MandatoryDeliveryTimeNotNullFilter INSTANCE = new MandatoryDeliveryTimeNotNullFilter();

}
