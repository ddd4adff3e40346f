/*
 * Click handler for a close control on any AbstractChooseDeliveryTimeForOrderActivity screen; it
 * only finishes that activity and launches nothing else.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.AbstractChooseDeliveryTimeForOrderActivity;

public final class CloseChooseDeliveryTimeClickListener implements View.OnClickListener {

    public final AbstractChooseDeliveryTimeForOrderActivity activity;

    public CloseChooseDeliveryTimeClickListener(AbstractChooseDeliveryTimeForOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
