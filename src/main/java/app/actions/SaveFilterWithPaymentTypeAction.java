/*
 * Rx action, subscribed by PaymentTypeItemClickListener after it sets the payment type, that adds
 * the screen's extended filter item into the received Filters and saves the result.
 */
package app.actions;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.EFPaymentTypeActivity;

import rx.functions.Action1;

public final class SaveFilterWithPaymentTypeAction implements Action1 {

    public final EFPaymentTypeActivity activity;

    public SaveFilterWithPaymentTypeAction(EFPaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        FilterUtils.save(FilterUtils.add((Filters) o, this.activity.extendedFilterItem));
    }
}
