/*
 * Passes the Integer tag of a clicked delivery-time view to the mandatory order activity as the
 * selected time.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.AbstractTakeMandatoryOrderActivity;

public final class MandatoryDeliveryTimeClickListener
    implements android.view.View.OnClickListener
{

    public final AbstractTakeMandatoryOrderActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Views without a tag are ignored, so only tagged time options change the selection.
        if (view.getTag() != null)
        {
            int i = ((Integer)view.getTag()).intValue();
            activity.setDeliveryTime(i);
        }
    }

    public MandatoryDeliveryTimeClickListener(AbstractTakeMandatoryOrderActivity abstracttakemandatoryorderactivity)
    {
        activity = abstracttakemandatoryorderactivity;
    }
}
