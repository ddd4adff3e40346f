/*
 * Button that takes its text size, color and weight from Settings and swaps its background
 * selector between day and night whenever applyStyle runs, as happens when a styled activity
 * restyles the views registered with it.
 */
package com.telnelia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

public class CustomButton extends Button implements IStyleable
{

    public CustomButton(Context context)
    {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void applyStyle()
    {
        // Size is in scaled pixels, so the user's font scale still applies.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, Settings.getButtonsTextSize());
        setTextColor(Settings.getButtonsTextColor());
        if (Settings.isTextBold())
        {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            setTypeface(Typeface.DEFAULT);
        }

        if (Settings.isThemeDark())
        {
            // The background is reset on every call so that a theme change takes effect the next
            // time styling runs.
            setBackgroundResource(R.drawable.button_night_selector);
        }
        else
        {
            setBackgroundResource(R.drawable.button_day_selector);
        }
    }
}
