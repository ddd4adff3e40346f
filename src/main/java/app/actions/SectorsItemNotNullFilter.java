package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.AbstractEFSectorsActivity;

import k.v.e_2;

public final class SectorsItemNotNullFilter
    implements e_2
{

    public SectorsItemNotNullFilter()
    {
    }

    /**
     * Yields Boolean true only for a non-null sectors filter item, so null items never pass
     * downstream.
     */
    @Override
    public final Object call(Object obj)
    {
        obj = (ExtendedFilterItem)obj;
        int i = AbstractEFSectorsActivity.DEFAULT_INDEX;
        return Boolean.valueOf(obj != null);
    }

    public static final SectorsItemNotNullFilter INSTANCE = new SectorsItemNotNullFilter();

}
