/*
 * Styled checkbox that can change its checked state without notifying its listener.
 * silentlySetChecked detaches the listener by calling the superclass setter directly, sets the
 * state, then reattaches the stored listener through the overridden setter, which stores it again.
 * The restored listener is always the last one assigned through the normal setter.
 */
package com.telnelia.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

public class CustomCheckBox extends android.widget.CheckBox implements IStyleable
{
    /**
     * Holds the most recently assigned listener, so it can be restored after a silent state change.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public CustomCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomCheckBox(Context context)
    {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * The listener gets no callback for this change; if no listener was set, none is attached
     * afterward.
     */
    public void silentlySetChecked(boolean isChecked)
    {
        toggleListener(false);
        this.setChecked(isChecked);
        toggleListener(true);
    }

    private void toggleListener(boolean on)
    {
        if (on)
        {
            setOnCheckedChangeListener(onCheckedChangeListener);
        }
        else
        {
            super.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void applyStyle()
    {
        ColorStateList textColor = Settings.getTextColor();
        // A null color from Settings keeps whatever color the view already has.
        if (textColor != null)
        {
            setTextColor(textColor);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, Settings.getTextSize());
        if (Settings.isTextBold())
        {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        // toggleListener(false) bypasses this method, so the stored listener is kept while detached.
        onCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
