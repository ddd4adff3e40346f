/*
 * Click listener that delegates to onClickTakeOrder on the mixed-design ether order activity and
 * ignores the clicked view.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityMixedDesign;

public final class TakeEtherOrderSubmitListener
    implements android.view.View.OnClickListener
{

    public final TakeEtherOrderActivityMixedDesign activity;

    @Override
    public final void onClick(View view)
    {
        // Any checks or requests belong to onClickTakeOrder; this listener adds none of its own.
        activity.onClickTakeOrder();
    }

    public TakeEtherOrderSubmitListener(TakeEtherOrderActivityMixedDesign takeetherorderactivitymixeddesign)
    {
        activity = takeetherorderactivitymixeddesign;
    }
}
