/*
 * When the cheque's expandable details section opens, scrolls the activity's scroll view down so
 * that section's top comes into view.
 */
package app.quanetro.ui;

import android.animation.ObjectAnimator;

import com.telnelia.quanetro.view.activity.ChequeActivity;
import com.telnelia.quanetro.widget.ExpandableLayout;

public final class ChequeExpandListener implements ExpandableLayout.ExpandListener {
    public final ChequeActivity activity;

    @Override
    public final void onExpand() {
        ChequeActivity chequeActivity = this.activity;
        // With one target value, ofInt animates scrollY from its current position to the section's
        // top, over 500 ms.
        ObjectAnimator.ofInt(chequeActivity.scroll, "scrollY", new int[]{chequeActivity.elDetails.getTop()}).setDuration(500L).start();
    }

    public ChequeExpandListener(ChequeActivity chequeActivity) {
        this.activity = chequeActivity;
    }
}
