// Stand-in for com.truepagerindicator.views.TabView (the truepagerindicator library is not served).
// One tab of app.ui.tabs.view.TabPageIndicator: a centred title with its page index.
package com.truepagerindicator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabView extends LinearLayout {
    /**
     * The title.
     */
    public final TextView l;
    private int index;
    private int maxTabWidth;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        l = new TextView(context);
        l.setGravity(Gravity.CENTER);
        l.setSingleLine(true);
        l.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(l, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        l.setText(text);
    }

    /**
     * colorResId is a color resource, not a color value.
     */
    public void setTextColor(int colorResId) {
        l.setTextColor(getContext().getColor(colorResId));
    }

    /**
     * In sp, as TextView.setTextSize.
     */
    public void setTextSize(float size) {
        l.setTextSize(size);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A positive width caps the tab's width; zero or less leaves it free.
     */
    public void setMaxTabWidth(int maxTabWidth) {
        this.maxTabWidth = maxTabWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxTabWidth > 0 && getMeasuredWidth() > maxTabWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
