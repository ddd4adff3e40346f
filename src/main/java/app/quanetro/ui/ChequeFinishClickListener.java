/*
 * Click handler that only finishes the cheque activity it was built with; it publishes nothing and
 * changes no stored values.
 */
package app.quanetro.ui;

import android.view.View;

import com.telnelia.quanetro.view.activity.ChequeActivity;

public final class ChequeFinishClickListener implements View.OnClickListener {
    public final ChequeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ChequeFinishClickListener(ChequeActivity chequeActivity) {
        this.activity = chequeActivity;
    }
}
