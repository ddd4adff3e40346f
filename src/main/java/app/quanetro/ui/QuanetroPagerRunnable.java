/*
 * Switches the activity's pager to the ORDER page, using the Fragments enum ordinal as the index,
 * so enum order must match page order.
 */
package app.quanetro.ui;

import com.telnelia.quanetro.view.activity.QuanetroActivity;

public final class QuanetroPagerRunnable implements Runnable {
    public final QuanetroActivity activity;

    @Override
    public final void run() {
        this.activity.pager.setCurrentItem(QuanetroActivity.Fragments.ORDER.ordinal());
    }

    public QuanetroPagerRunnable(QuanetroActivity quanetroActivity) {
        this.activity = quanetroActivity;
    }
}
