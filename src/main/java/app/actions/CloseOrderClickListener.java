/*
 * Click handler that only finishes the held TakeEtherOrderActivityOldDesign, closing the order
 * screen without calling onClickTakeOrder as TakeOrderClickListener does.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityOldDesign;

public final class CloseOrderClickListener implements View.OnClickListener {

    public final TakeEtherOrderActivityOldDesign activity;

    public CloseOrderClickListener(TakeEtherOrderActivityOldDesign activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
