package app.actions;

import android.view.View;

import com.telnelia.R;
import com.telnelia.ui.activities.OrderForQuanetroChooseActivity;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;

public final class QuanetroOrderConfirmListener
    implements android.view.View.OnClickListener
{

    public final OrderForQuanetroChooseActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Only opens a yes/no dialog identified by CONFIRM_CREATE_QUANETRO_ORDER. The fragment
        // tag is the activity's simple class name, so lookups by tag must use that name.
        YesNoDialogFragment.newInstance(R.string.sure_to_add_order_for_quanetro, com.telnelia.ui.activities.OrderForQuanetroChooseActivity.DialogIds.CONFIRM_CREATE_QUANETRO_ORDER).show(activity.getSupportFragmentManager(), OrderForQuanetroChooseActivity.class.getSimpleName());
    }

    public QuanetroOrderConfirmListener(OrderForQuanetroChooseActivity orderfortaximeterchooseactivity)
    {
        activity = orderfortaximeterchooseactivity;
    }
}
