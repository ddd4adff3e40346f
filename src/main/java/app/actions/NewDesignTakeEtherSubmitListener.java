/*
 * Click listener that delegates to onClickTakeOrder on the new-design ether order activity and
 * ignores the clicked view.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityNewDesign;

public final class NewDesignTakeEtherSubmitListener
    implements android.view.View.OnClickListener
{

    public final TakeEtherOrderActivityNewDesign activity;

    @Override
    public final void onClick(View view)
    {
        // Any checks or requests belong to onClickTakeOrder; this listener adds none of its own.
        activity.onClickTakeOrder();
    }

    public NewDesignTakeEtherSubmitListener(TakeEtherOrderActivityNewDesign takeetherorderactivitynewdesign)
    {
        activity = takeetherorderactivitynewdesign;
    }
}
