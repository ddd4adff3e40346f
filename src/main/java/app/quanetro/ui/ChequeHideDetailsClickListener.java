/*
 * Click handler that collapses the cheque activity's expandable details section by calling hide on
 * it; the clicked view itself is ignored.
 */
package app.quanetro.ui;

import android.view.View;

import com.telnelia.quanetro.view.activity.ChequeActivity;

public final class ChequeHideDetailsClickListener implements View.OnClickListener {
    public final ChequeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.elDetails.hide();
    }

    public ChequeHideDetailsClickListener(ChequeActivity chequeActivity) {
        this.activity = chequeActivity;
    }
}
