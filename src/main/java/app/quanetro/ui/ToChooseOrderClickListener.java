/*
 * Click handler that asks Navigator to open the order-choosing screen from the held quanetro
 * activity; the clicked view is ignored, so several views can share it.
 */
package app.quanetro.ui;

import android.view.View;

import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.view.optionsmenu.Navigator;

public final class ToChooseOrderClickListener implements View.OnClickListener {
    public final QuanetroActivity activity;

    @Override
    public final void onClick(View view) {
        Navigator.toChooseOrder(this.activity);
    }

    public ToChooseOrderClickListener(QuanetroActivity quanetroActivity) {
        this.activity = quanetroActivity;
    }
}
