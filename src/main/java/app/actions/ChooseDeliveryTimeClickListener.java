/*
 * Click handler on the mandatory-order screen that opens
 * ChooseDeliveryTimeForMandatoryOrderActivity for the shown order through the activity's result
 * launcher, so the choice comes back as an activity result.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.telnelia.ui.activities.ChooseDeliveryTimeForMandatoryOrderActivity;
import com.telnelia.ui.activities.TakeMandatoryOrderActivity;

import java.util.Objects;

public final class ChooseDeliveryTimeClickListener implements View.OnClickListener {

    public final TakeMandatoryOrderActivity activity;

    public ChooseDeliveryTimeClickListener(TakeMandatoryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TakeMandatoryOrderActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, ChooseDeliveryTimeForMandatoryOrderActivity.class);
        // The order id travels under the "keyOrderId" extra; activity.order must be set before a
        // click, or getId() throws.
        intent.putExtra("keyOrderId", activity.order.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.activityResultLauncher.launch(intent, null);
    }
}
