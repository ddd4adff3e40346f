/*
 * Forwards a click on a delivery-time option to the ether order screen, using the view's Integer
 * tag as the chosen time.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityND;

public final class EtherDeliveryTimeClickListener
    implements android.view.View.OnClickListener
{

    public final TakeEtherOrderActivityND activity;

    @Override
    public final void onClick(View view)
    {
        // Untagged views are skipped; a tag that is not an Integer throws ClassCastException.
        if (view.getTag() != null)
        {
            int i = ((Integer)view.getTag()).intValue();
            activity.setDeliveryTime(i);
        }
    }

    public EtherDeliveryTimeClickListener(TakeEtherOrderActivityND takeetherorderactivitynd)
    {
        activity = takeetherorderactivitynd;
    }
}
