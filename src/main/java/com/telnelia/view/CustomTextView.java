/*
 * Text view that picks its size, color and weight from Settings according to one of six types. The
 * type comes from a custom layout attribute read once in the constructors that take attributes;
 * views built in code with only a context stay GENERAL. applyStyle maps the type to a color and
 * size, and sets bold for HEADER or whenever Settings asks for bold text.
 */
package com.telnelia.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.ui.IStyleable;

public class CustomTextView extends TextView implements IStyleable
{

    /**
     * The default when the attribute is absent or the view was created without attributes.
     */
    private TextViewType textViewType = TextViewType.GENERAL;

    public CustomTextView(Context context)
    {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        getStyle(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        getStyle(context, attrs);
    }

    @Override
    public void applyStyle()
    {
        float textSize = 0;
        ColorStateList textColor = null;
        // Starts from the global bold setting; only HEADER overrides it.
        boolean isTextBold = Settings.isTextBold();

        switch (textViewType)
        {
            case GENERAL:
                textColor = Settings.getTextColor();
                textSize = Settings.getTextSize();
                break;
            case PROBLEM:
                textColor = Settings.getProblemTextColor();
                textSize = getSmallTextSize();
                break;
            case BUTTON:
                textColor = Settings.getButtonsTextColor();
                textSize = Settings.getButtonsTextSize();
                break;
            case HEADER:
                // No color is set for HEADER, so a header keeps the color it already has or one
                // set elsewhere, such as by colorizeHeaderTextView.
                textSize = Settings.getTitleTextSize();
                isTextBold = true;
                break;
            case TAB:
                textColor = Settings.getTextColor();
                textSize = Settings.getTabsTextSize();
                break;
            case SMALL:
                textColor = Settings.getTextColor();
                textSize = getSmallTextSize();
                break;
            default:
                break;
        }
        if (textColor != null)
        {
            setTextColor(textColor);
        }
        // Set for every type, including HEADER, which keeps its color.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        if (isTextBold)
        {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            setTypeface(Typeface.DEFAULT);
        }
    }

    private float getSmallTextSize()
    {
        // Four sp smaller than the general text size; for example, 18 becomes 14.
        return Settings.getTextSize() - 4;
    }

    private void getStyle(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_textview);
        // Only attributes present in the layout are visited, so an unset attribute leaves the
        // default type.
        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i)
        {
            int attr = a.getIndex(i);
            switch (attr)
            {
                case 0:
                    // attribute 0 holds the ordinal of the text view type
                    String style = a.getString(attr);
                    // A value that does not parse leaves 0, which selects GENERAL.
                    int styleInt = 0;
                    try
                    {
                        styleInt = Integer.parseInt(style);
                    }
                    catch (NumberFormatException e)
                    {
                        e.printStackTrace();
                    }
                    // The number indexes the enum by ordinal, so "1" is HEADER and "2" is TAB; a
                    // number outside 0 to 5 makes this lookup throw.
                    textViewType = TextViewType.values()[styleInt];
                    break;
                default:
                    break;
            }
        }
        // A TypedArray must be recycled after use.
        a.recycle();
    }

    public enum TextViewType
    {
        /**
         * Ordinal order is the mapping that layouts rely on, so reordering or inserting constants
         * changes what existing layouts select.
         */
        GENERAL(),HEADER(),TAB(),SMALL(),BUTTON(),PROBLEM();
    }
}
