/*
 * Click handler that forwards the tap to onClickTakeOrder on TakeEtherOrderActivityOldDesign;
 * CloseOrderClickListener is its counterpart that just finishes the screen.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityOldDesign;

public final class TakeOrderClickListener implements View.OnClickListener {

    public final TakeEtherOrderActivityOldDesign activity;

    public TakeOrderClickListener(TakeEtherOrderActivityOldDesign activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onClickTakeOrder();
    }
}
