/*
 * Handles a click on an order in the quanetro chooser. The view's Integer tag picks the order from
 * the activity's items; a valid order is sent to the shared data subjects, and the activity then
 * navigates to the quanetro screen.
 */
package app.actions;

import android.view.View;

import com.telnelia.network.impl.NetService;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.activities.OrderForQuanetroChooseActivity;
import com.telnelia.view.optionsmenu.Navigator;

public final class QuanetroOrderClickListener
    implements android.view.View.OnClickListener
{

    public final OrderForQuanetroChooseActivity activity;

    @Override
    public final void onClick(View view)
    {
        Integer tag = (Integer)view.getTag();
        // A missing or negative tag means the view carries no order, so nothing happens.
        if (tag == null || tag.intValue() < 0)
        {
            return;
        }
        Order order = activity.items.get(tag);
        // A null entry also leaves the screen unchanged and publishes nothing.
        if (order != null)
        {
            // Publishes the chosen order to the new-quanetro-order subject before navigating to
            // the quanetro screen.
            NetService.getDataSubjects().getNewQuanetroOrderSubject().onNext(order);
            Navigator.toQuanetro(activity);
            return;
        }
    }

    public QuanetroOrderClickListener(OrderForQuanetroChooseActivity orderfortaximeterchooseactivity)
    {
        super();
        activity = orderfortaximeterchooseactivity;
    }
}
