/*
 * Stacks a title strip above a page indicator strip, builds both from this view's attributes and
 * keeps them in step with one ViewPager. setUpAndListenFor must be called after the pager has an
 * adapter. It installs one listener that forwards page and data-change events to the title strip's
 * listener and redraws the indicator.
 */
package com.telnelia.quanetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.R;

public class PagerTitleIndicatorStripView extends LinearLayout {
    /**
     * Converted to pixels with the display density when the dotsStripHeight attribute is absent.
     */
    public static final int DEFAULT_DOTTED_STRIP_HEIGHT = 25; //in dp
    public final TabTitleStripView titleStrip;
    public final IndicatorStripView indicatorStrip;
    private final PageListener pageListener = new PageListener();

    public PagerTitleIndicatorStripView(Context context) {
        this(context, null);
    }

    public PagerTitleIndicatorStripView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        float density = context.getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerTitleIndicatorStripView);
        int heightDots = a.getDimensionPixelSize(R.styleable.PagerTitleIndicatorStripView_dotsStripHeight,
                (int) (DEFAULT_DOTTED_STRIP_HEIGHT * density));
        a.recycle();


        // Both children get the same AttributeSet, so attributes set on this view, such as the dot
        // drawables and gravity, also configure them.
        titleStrip = new TabTitleStripView(context, attrs);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(titleStrip, lp);

        indicatorStrip = new IndicatorStripView(context, attrs);
        LayoutParams lpDots = new LayoutParams(LayoutParams.MATCH_PARENT, heightDots);
        addView(indicatorStrip, lpDots);
    }

    public void setUpAndListenFor(ViewPager pager) {
        // setOnPageChangeListener replaces any page change listener already set on the pager.
        pager.setOnPageChangeListener(pageListener);
        // Registering with the adapter lets onChanged reach both strips when the data set changes.
        // The indicator reads the new count on its next draw.
        pager.getAdapter().registerDataSetObserver(pageListener);
        titleStrip.setPager(pager);
        indicatorStrip.setPager(pager);
    }

    public class PageListener extends DataSetObserver implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Each event goes to the title strip first, then invalidates the indicator, which
            // reads the current page itself when it draws.
            titleStrip.mPageListener.onPageScrollStateChanged(state);
            indicatorStrip.invalidate();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            titleStrip.mPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            indicatorStrip.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            titleStrip.mPageListener.onPageSelected(position);
            indicatorStrip.invalidate();
        }

        @Override
        public void onChanged() {
            titleStrip.mPageListener.onChanged();
            indicatorStrip.invalidate();
        }
    }
}
