/*
 * Click listener that closes the new-design ether order screen by calling finish(), with no
 * confirmation or other work.
 */
package app.actions;

import android.view.View;

import com.telnelia.ui.activities.TakeEtherOrderActivityNewDesign;

public final class NewDesignTakeEtherCloseListener
    implements android.view.View.OnClickListener
{

    public final TakeEtherOrderActivityNewDesign activity;

    @Override
    public final void onClick(View view)
    {
        // The clicked view is not inspected, so any view given this listener closes the screen.
        activity.finish();
    }

    public NewDesignTakeEtherCloseListener(TakeEtherOrderActivityNewDesign takeetherorderactivitynewdesign)
    {
        activity = takeetherorderactivitynewdesign;
    }
}
