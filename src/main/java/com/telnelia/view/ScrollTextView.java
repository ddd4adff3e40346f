/*
 * A ScrollView that wraps one TextView styled from DeviceInfo: background colour, text size, text
 * colour, and a bold or normal face. Both constructors build the same child, which starts with a
 * single space as its text. The public two-argument form, used when inflating from a layout,
 * starts at wrap-content height. The private one-argument form starts at a height of one pixel.
 * setText and setSpannedText cap the height at maxLines lines, so longer text scrolls inside the
 * view.
 */
package com.telnelia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.data.DeviceInfo;

public class ScrollTextView extends ScrollView {
    private TextView textView;
    /**
     * The height cap in lines. With a line height of 40 px, text longer than six lines fixes the
     * view at 6 × 40 = 240 px.
     */
    private final int maxLines = 6;
    /**
     * Field initialisers run before any constructor body, so the DeviceInfo settings are already
     * there when the constructors style the child.
     */
    private DeviceInfo settings = ServiceLocator.get(DeviceInfo.class);

    private ScrollTextView(Context context) {
        super(context);
        // Starts this form at one pixel tall; the String constructor below replaces that with
        // wrap-content.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        textView = new TextView(context);
        setBackgroundColor(settings.getBackgroundColor());
        textView.setBackgroundColor(settings.getBackgroundColor());
        textView.setTextSize(settings.getTextSize());
        textView.setTextColor(settings.getTextColor());
        if (settings.isBold()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        textView.setText(" ");
        addView(textView);
    }
    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        setBackgroundColor(settings.getBackgroundColor());
        textView.setBackgroundColor(settings.getBackgroundColor());
        textView.setTextSize(settings.getTextSize());
        textView.setTextColor(settings.getTextColor());
        if (settings.isBold()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        textView.setText(" ");
        addView(textView);
    }
    private ScrollTextView(Context context, String text) {
        this(context);
        // Overrides the one-pixel height set by this(context), so a view built with text sizes to
        // its content.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setText(text);
    }
    private void setText(String text) {
        textView.setText(text);
        // With 10 lines at 30 px the view is fixed at 180 px and scrolls; with 4 lines it wraps to
        // its content.
        if (textView.getLineCount() > maxLines) {
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, textView.getLineHeight() * maxLines));
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void setSpannedText(Spanned text) {
        textView.setText(text);
        // Same sizing rule as setText, applied to styled text.
        if (textView.getLineCount() > maxLines) {
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, textView.getLineHeight() * maxLines));
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
    /**
     * Makes the view take all the width and height its LinearLayout parent offers.
     */
    private void fillParent() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
