/*
 * A LinearLayout that keeps a checked flag and shows it by adding state_checked to its drawable
 * state while the flag is set. toggle and setChecked both go through the same change check.
 */
package com.telnelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A delivery-time button: a layout holding the time text, with a checked state shown through
 * its drawable state.
 */
public class CheckableTimeButton extends LinearLayout implements Checkable
{
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private boolean checked;

    public CheckableTimeButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void setChecked(boolean checked)
    {
        if (this.checked != checked)
        {
            this.checked = checked;
            // Refreshing rebuilds the drawable state through onCreateDrawableState below; without
            // it the old look stays until something else refreshes.
            refreshDrawableState();
        }
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace)
    {
        // The extra slot leaves room in the array for the one state that mergeDrawableStates
        // writes in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked)
        {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
