/*
 * Draws a row of drawables, one for each page of a ViewPager, using the selected drawable for the
 * current page and the normal drawable for the rest. Drawables, tab size and spacing come from the
 * PagerTitleIndicatorStripView styleable, with built-in drawables as fallbacks, and
 * android:gravity decides where the row is placed. setPager caches the page count that onMeasure
 * uses. onDraw reads the pager's current item and refreshes that count on each draw, so the owner
 * only needs to invalidate the view when the page changes.
 */
package com.telnelia.quanetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.R;

public class IndicatorStripView extends View {
    /**
     * Default spacing in dp, multiplied by the display density when the tabSpacing attribute is
     * absent.
     */
    private final static int TAB_SPACING = 12;
    /**
     * Holds only android:gravity, which is read at index 0 apart from the custom styleable.
     */
    private final static int ATTRS[] = {
            android.R.attr.gravity,
    };

    /**
     * Reused for each tab's bounds, so onDraw allocates nothing while drawing.
     */
    private final RectF mTempRectF = new RectF();

    private final Drawable mSelectedTab;
    private final Drawable mSelectedLastTab;
    private final Drawable mPrevTab;
    private final Drawable mNextTab;
    private final int mGravity;
    private final float mTabWidth;
    private final float mTabHeight;
    private final float mTabSpacing;
    private ViewPager mPager;
    private int mPageCount;

    public IndicatorStripView(Context context) {
        this(context, null);
    }

    public IndicatorStripView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final float density = context.getResources().getDisplayMetrics().density;

        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        // Left and top are used when no gravity is given.
        mGravity = ta.getInteger(0, Gravity.LEFT | Gravity.TOP);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerTitleIndicatorStripView);
        Drawable selected = a.getDrawable(R.styleable.PagerTitleIndicatorStripView_dotSelected);
        Drawable normal = a.getDrawable(R.styleable.PagerTitleIndicatorStripView_dotNormal);
        mTabSpacing = a.getDimensionPixelSize(R.styleable.PagerTitleIndicatorStripView_tabSpacing, (int) (TAB_SPACING * density));
        setBackgroundDrawable(a.getDrawable(R.styleable.PagerTitleIndicatorStripView_dotsBackground));
        a.recycle();

        if (normal == null) {
            normal = context.getResources().getDrawable(R.drawable.point_tm_off_night);
        }
        if (selected == null) {
            selected = context.getResources().getDrawable(R.drawable.point_tm_on_night);
        }

        // Tab size always comes from the normal drawable's intrinsic size, even if the selected
        // drawable has a different size.
        mTabWidth = normal.getIntrinsicWidth();
        mTabHeight = normal.getIntrinsicHeight();

        // The previous and next pages share the normal drawable, and both selected fields hold the
        // same drawable, so the last page looks the same as any other selected page.
        mPrevTab = normal;
        mSelectedTab = selected;
        mSelectedLastTab = selected;
        mNextTab = normal;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mPager != null) {
            // Once the pager is released, onDraw draws nothing until setPager is called again.
            mPager = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPager == null) {
            return;
        }

        final int currentPage = mPager.getCurrentItem();
        // The pager's adapter must be set. The count is cached here and in setPager, and onMeasure
        // reads the last value.
        final int pageCount = mPageCount = mPager.getAdapter().getCount();
        if (mPageCount == 0) {
            return;
        }

        // For example, 4 pages with 10 px tabs and 12 px spacing give (10+12)*4 - 12 = 76 px, with
        // no spacing after the last tab.
        final float fullStripWidth = (mTabWidth + mTabSpacing) * mPageCount - mTabSpacing;
        float startX = 0;
        boolean weightMode = false;

        switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
            // Any horizontal gravity not listed here, including none, is handled as LEFT.
            default:
                startX = getPaddingLeft();
                break;
            // FILL_HORIZONTAL keeps the left padding as the start and stretches the tabs further
            // down instead of moving the row.
            case Gravity.FILL_HORIZONTAL:
                startX = getPaddingLeft();
                weightMode = true;
                break;
            case Gravity.RIGHT:
                startX = getWidth() - getPaddingRight() - fullStripWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                // Centring uses the full view width and ignores padding.
                startX = (getWidth() - fullStripWidth) / 2f;
                break;
        }

        switch (mGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            default:
            case Gravity.TOP:
                mTempRectF.top = getPaddingTop();
                break;
            case Gravity.BOTTOM:
                mTempRectF.top = getHeight() - getPaddingBottom() - mTabHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                // The difference is cast to int before it is halved, so the top lands on a whole
                // pixel. Padding is ignored here.
                mTempRectF.top = (int) (getHeight() - mTabHeight) / 2;
        }
        mTempRectF.bottom = mTempRectF.top + mTabHeight;

        float tabWidth = mTabWidth;
        if (weightMode) {
            float availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            // For example, 300 px of available width, 4 pages and 12 px spacing give (300 - 36) /
            // 4 = 66 px per tab.
            tabWidth = (availableWidth - (mPageCount - 1) * mTabSpacing) / mPageCount;
        }

        for (int i = 0; i < mPageCount; ++i) {
            Drawable d;

            mTempRectF.left = startX + (tabWidth + mTabSpacing) * i;
            mTempRectF.right = mTempRectF.left + tabWidth;

            // Pages before the current one use mPrevTab and pages after it use mNextTab. The
            // current page uses mSelectedLastTab only when it is the last page.
            if (i < currentPage) {
                d = mPrevTab;
            } else if (i > currentPage) {
                d = mNextTab;
            } else {
                if (i == pageCount - 1) {
                    d = mSelectedLastTab;
                } else {
                    d = mSelectedTab;
                }
            }
            // Bounds are truncated to whole pixels.
            d.setBounds((int) mTempRectF.left,
                    (int) mTempRectF.top,
                    (int) mTempRectF.right,
                    (int) mTempRectF.bottom);
            d.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the count cached by setPager or by the last onDraw. resolveSize lets an EXACTLY or
        // AT_MOST parent spec override this natural size.
        float fullStripWidth = mPageCount * mTabWidth + (mPageCount - 1) * mTabSpacing;
        int defaultWidth = getPaddingLeft() + (int) fullStripWidth + getPaddingRight();
        int defaultHeight = getPaddingTop() + (int) mTabHeight + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    /**
     * The pager must already have an adapter. requestLayout makes onMeasure use the new count.
     */
    public void setPager(ViewPager pager) {
        mPager = pager;
        mPageCount = pager.getAdapter().getCount();
        requestLayout();
        invalidate();
    }
}
