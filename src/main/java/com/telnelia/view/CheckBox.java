/*
 * Checkbox whose left padding grows by 45dp at construction, whichever constructor is used.
 */
package com.telnelia.view;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox
{

    public CheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setPaddingLeft();
    }

    public CheckBox(Context context)
    {
        super(context);
        setPaddingLeft();
    }

    private void setPaddingLeft()
    {
        final float scale = getResources().getDisplayMetrics().density;
        // extra left padding of 45dp converted to pixels
        int pixels = (int) (45f * scale);
        // The extra pixels are added to the padding the superclass already set instead of
        // replacing it.
        this.setPadding(getPaddingLeft() + pixels, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setPaddingLeft();
    }
}
