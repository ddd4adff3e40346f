/*
 * Receives the current Filters from an Rx stream, adds the tariff activity's extended filter item
 * to them, and saves the result through FilterUtils.
 */
package app.actions;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.EFTariffActivity;

import rx.functions.Action1;

public final class ExtendedFilterSaver
    implements Action1
{

    public final EFTariffActivity activity;

    @Override
    public final void call(Object obj)
    {
        EFTariffActivity eftariffactivity = activity;
        // The item is read when the callback fires rather than when the saver is built, so edits
        // made in between are saved.
        ExtendedFilterItem extendedfilteritem = eftariffactivity.extendedFilterItem;
        FilterUtils.save(FilterUtils.add((Filters)obj, extendedfilteritem));
    }

    public ExtendedFilterSaver(EFTariffActivity eftariffactivity)
    {
        activity = eftariffactivity;
    }
}
