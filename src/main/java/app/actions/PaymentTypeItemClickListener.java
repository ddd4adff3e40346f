/*
 * List click handler on the payment-type screen: it sets the extended filter item's payment type
 * from the tapped row, then takes the current Filters once and lets
 * SaveFilterWithPaymentTypeAction add the item and save.
 */
package app.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.network.impl.NetService;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.EFPaymentTypeActivity;

import java.util.Objects;

public final class PaymentTypeItemClickListener implements AdapterView.OnItemClickListener {

    public final EFPaymentTypeActivity activity;

    public PaymentTypeItemClickListener(EFPaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
        EFPaymentTypeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Row 0 selects CASH and row 1 CASHLESS; any other position leaves the type unchanged but
        // still saves the item.
        if (itemPosition == 0) {
            activity.extendedFilterItem.getPaymentType().setPaymentType(ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASH);
        } else if (itemPosition == 1) {
            activity.extendedFilterItem.getPaymentType().setPaymentType(ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASHLESS);
        }
        NetService.getFilterManager().getFiltersObservable()
                .take(1)
                .subscribe(new SaveFilterWithPaymentTypeAction(activity));
    }
}
