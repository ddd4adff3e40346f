/*
 * Click listener that closes any take-order activity derived from AbstractTakeOrderActivity by
 * calling finish().
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.AbstractTakeOrderActivity;

public final class TakeOrderCloseListener
    implements android.view.View.OnClickListener
{

    public final AbstractTakeOrderActivity activity;

    @Override
    public final void onClick(View view)
    {
        // The clicked view is not inspected, so any view given this listener closes the screen.
        activity.finish();
    }

    public TakeOrderCloseListener(AbstractTakeOrderActivity abstracttakeorderactivity)
    {
        activity = abstracttakeorderactivity;
    }
}
