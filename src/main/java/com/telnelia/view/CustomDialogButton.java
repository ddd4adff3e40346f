/*
 * Dialog button that takes its text size, color and weight from Settings on applyStyle but, unlike
 * CustomButton, keeps its own background.
 */
package com.telnelia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

public class CustomDialogButton extends Button implements IStyleable
{
    public CustomDialogButton(Context context)
    {
        super(context);
    }

    public CustomDialogButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomDialogButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void applyStyle()
    {
        // Scaled pixels, so the system font scale applies on top of the setting.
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
    }
}
