/*
 * Keeps the pager's place as a left page index and a fraction toward the next page, written by
 * PageListener on every scroll or data change, and rebuilds the whole row from the adapter's
 * titles on each draw. Nothing is drawn until setPager has given it a pager, and nothing while the
 * adapter has no pages. The row's height follows the text size and the padding, and its width is
 * left to the parent.
 */
package com.telnelia.quanetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnelia.R;

/**
 * One row of the pager's page titles, laid side by side, that slides with the pager so the
 * current title stays centred. The other titles are drawn dimmed. PagerTitleIndicatorStripView
 * passes the pager's events on through mPageListener.
 */
public class TabTitleStripView extends View {
    /**
     * TAB_SPACING is in dp and TEXT_SIZE in sp; they are scaled to pixels only when the layout
     * gives no value. DIMMED_ALPHA is 128 of 255, about half opacity.
     */
    private final static int TAB_SPACING = 12;
    private final static int TEXT_SIZE = 16;
    private final static int DIMMED_ALPHA = 0x80;

    public final PageListener mPageListener = new PageListener();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTabSpacing;
    private final int mTextColor;
    public ViewPager mPager;
    private int mPosition;
    private float mPositionOffset;

    public TabTitleStripView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Spacing scales with density, but text with scaledDensity, so titles follow the user's
        // font size setting.
        final float density = context.getResources().getDisplayMetrics().density;
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerTitleIndicatorStripView);
        // Indices of R.styleable.PagerTitleIndicatorStripView: 0 tab spacing, 1 title text size,
        // 2 title text colour.
        mTabSpacing = a.getDimensionPixelSize(R.styleable.PagerTitleIndicatorStripView_tabSpacing, (int) (TAB_SPACING * density));
        // With the 16 sp default and a scaledDensity of 2, the text is 32 px.
        mTextPaint.setTextSize(a.getDimensionPixelSize(R.styleable.PagerTitleIndicatorStripView_titleTextSize, (int) (TEXT_SIZE * scaledDensity)));
        mTextColor = a.getColor(R.styleable.PagerTitleIndicatorStripView_titleTextColor, Color.WHITE);
        a.recycle();

        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPager(ViewPager pager) {
        mPager = pager;
        // A fresh pager starts centred exactly on its current page's title.
        mPosition = pager.getCurrentItem();
        mPositionOffset = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The ascent is negative, so descent minus ascent is the full line height.
        int defaultHeight = getPaddingTop() + (int) Math.ceil(fm.descent - fm.ascent) + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPager == null) {
            return;
        }
        PagerAdapter adapter = mPager.getAdapter();
        final int pageCount = adapter.getCount();
        if (pageCount == 0) {
            return;
        }

        // Centre of every title along the row, titles separated by the tab spacing.
        String[] titles = new String[pageCount];
        float[] centers = new float[pageCount];
        // Titles 40 and 60 px wide with 24 px spacing give centres 20 and 94.
        float x = 0;
        for (int i = 0; i < pageCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
            float width = mTextPaint.measureText(titles[i]);
            centers[i] = x + width / 2;
            x += width + mTabSpacing;
        }

        // The clamp keeps the index inside the array if the adapter shrank before the next scroll
        // report.
        int position = Math.min(mPosition, pageCount - 1);
        float current = centers[position];
        if (position + 1 < pageCount) {
            // Halfway between those two titles, the offset 0.5 gives 20 + 74 × 0.5 = 57.
            current += (centers[position + 1] - centers[position]) * mPositionOffset;
        }
        // In a 300 px wide view, the shift is 150 − 57 = 93, which puts that point at the middle.
        float shift = getWidth() / 2f - current;

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the glyph box vertically inside the padded area.
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2;
        // The next title becomes the bright one once the scroll is past halfway.
        int selected = mPositionOffset < 0.5f ? position : position + 1;
        for (int i = 0; i < pageCount; i++) {
            // The colour is set again for every title because setColor also sets alpha, which
            // clears the previous title's dimming.
            mTextPaint.setColor(mTextColor);
            if (i != selected) {
                mTextPaint.setAlpha(DIMMED_ALPHA);
            }
            canvas.drawText(titles[i], centers[i] + shift, baseline, mTextPaint);
        }
    }

    public class PageListener extends DataSetObserver implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPosition = position;
            mPositionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Scrolling reports the final position as well; this covers a page set without it.
            if (mPositionOffset == 0) {
                mPosition = position;
                invalidate();
            }
        }

        @Override
        public void onChanged() {
            // Titles are read from the adapter on each draw, so a redraw is enough to show changed
            // data.
            invalidate();
        }
    }
}
