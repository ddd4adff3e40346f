/*
 * Long-press handler that shows a short toast hint about adding an order for quanetro on the
 * chooser activity.
 */
package app.actions;

import android.view.View;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.ui.activities.OrderForQuanetroChooseActivity;

public final class QuanetroOrderAddHintListener
    implements android.view.View.OnLongClickListener
{

    public final OrderForQuanetroChooseActivity activity;

    @Override
    public final boolean onLongClick(View view)
    {
        Toast.makeText(activity, R.string.add_order_for_quanetro, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }

    public QuanetroOrderAddHintListener(OrderForQuanetroChooseActivity orderfortaximeterchooseactivity)
    {
        activity = orderfortaximeterchooseactivity;
    }
}
