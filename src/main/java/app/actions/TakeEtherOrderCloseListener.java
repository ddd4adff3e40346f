/*
 * Click listener that closes the mixed-design ether order screen by calling finish(), with no
 * confirmation or other work.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityMixedDesign;

public final class TakeEtherOrderCloseListener
    implements android.view.View.OnClickListener
{

    public final TakeEtherOrderActivityMixedDesign activity;

    @Override
    public final void onClick(View view)
    {
        // The clicked view is not inspected, so any view given this listener closes the screen.
        activity.finish();
    }

    public TakeEtherOrderCloseListener(TakeEtherOrderActivityMixedDesign takeetherorderactivitymixeddesign)
    {
        activity = takeetherorderactivitymixeddesign;
    }
}
