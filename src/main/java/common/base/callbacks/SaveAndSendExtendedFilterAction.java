package common.base.callbacks;

import com.telnelia.filters.FilterManager;
import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;

import rx.functions.Action1;

/**
 * Puts the item into the filters it is given, saves them and sends the saved filters to the
 * server.
 */
public final class SaveAndSendExtendedFilterAction implements Action1<Filters> {
    public final ExtendedFilterItem item;

    public SaveAndSendExtendedFilterAction(ExtendedFilterItem item) {
        this.item = item;
    }

    @Override
    public void call(Filters filters) {
        FilterManager.sendFilterToServer(FilterUtils.save(FilterUtils.add(filters, item)));
    }
}
