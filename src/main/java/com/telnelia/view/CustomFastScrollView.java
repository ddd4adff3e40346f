/*
 * Frame layout that draws its own scroll thumb along the right edge over a child list. When a
 * ListView child is added, this view becomes that list's scroll listener. On each scroll it moves
 * the thumb in proportion to the first visible row, tracks whether a scroll is in progress, and
 * forwards both callbacks to an optional extra listener. The thumb is a shape drawable set up in
 * initThumb and positioned by translating the canvas in draw.
 */
package com.telnelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

public class CustomFastScrollView extends FrameLayout implements ViewGroup.OnHierarchyChangeListener, AbsListView.OnScrollListener
{

    /**
     * All three constructors set the same defaults and then build the thumb.
     */
    private CustomFastScrollView(Context context)
    {
        super(context);
        thumbAlpha = 100;
        thumbDefaultColor = 0xff888888;
        listView = null;
        thumbHeight = 40;
        scrollOffset = 0;
        contentHeight = 0;
        interactive = false;
        scrolling = false;
        scrollListener = null;
        initThumb();
    }

    public CustomFastScrollView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        thumbAlpha = 100;
        thumbDefaultColor = 0xff888888;
        listView = null;
        thumbHeight = 40;
        scrollOffset = 0;
        contentHeight = 0;
        interactive = false;
        scrolling = false;
        scrollListener = null;
        initThumb();
    }

    public CustomFastScrollView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        thumbAlpha = 100;
        thumbDefaultColor = 0xff888888;
        listView = null;
        thumbHeight = 40;
        scrollOffset = 0;
        contentHeight = 0;
        interactive = false;
        scrolling = false;
        scrollListener = null;
        initThumb();
    }

    private void setScrollListener(AbsListView.OnScrollListener onscrolllistener)
    {
        scrollListener = onscrolllistener;
    }


    private void setThumbDrawable(Drawable drawable)
    {
        thumbDrawable = drawable;
        thumbWidth = defaultThumbWidth;
        needsBoundsUpdate = true;
    }

    private void initThumb()
    {
        // The thumb width is 7 density-independent pixels converted to pixels for this screen.
        // setWillNotDraw(false) is needed so a frame layout runs draw, and the hierarchy listener
        // makes child additions reach onChildViewAdded.
        defaultThumbWidth = (int)TypedValue.applyDimension(1, 7F, getResources().getDisplayMetrics());
        ShapeDrawable shapedrawable = new ShapeDrawable();
        shapedrawable.setShape(new ThumbShape(this));
        setThumbDrawable(shapedrawable);
        setWillNotDraw(false);
        setOnHierarchyChangeListener(this);
    }

    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        // The thumb is drawn at the origin of a canvas shifted down by the thumb offset; the shift
        // is then undone so later drawing is not moved.
        int i = thumbOffset;
        int j = getWidth();
        canvas.translate(0.0F, i);
        thumbDrawable.draw(canvas);
        canvas.translate(0.0F, -i);
        if(!dragging || !visible)
            invalidate(j - thumbWidth, i, j, i + thumbHeight);
    }

    protected void onSizeChanged(int i, int j, int k, int l)
    {
        super.onSizeChanged(i, j, k, l);
        // contentHeight takes the height from the first size change that finds it still zero and
        // keeps it afterwards. Each size change also moves the thumb bounds to the new right edge.
        if(contentHeight == 0)
            contentHeight = j;
        if(thumbDrawable != null) {
            thumbDrawable.setBounds(i - thumbWidth, 0, i, thumbHeight);
        }
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // State 0 is the idle scroll state; any other state counts as scrolling.
        if(i == 0)
            scrolling = false;
        else
            scrolling = true;
        if(scrollListener != null)
            scrollListener.onScrollStateChanged(abslistview, i);
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Skipped when all items fit, since total minus visible is zero and there is nothing to
        // divide by, and while dragging. Offset = first × (height − thumb height) / (total −
        // visible). For example, first 20, height 440, thumb 40, total 100 and visible 20 give 20
        // × 400 / 80 = 100.
        if(k - j > 0 && !dragging)
        {
            thumbOffset = (i * (getHeight() - thumbHeight)) / (k - j);
            // Bounds requested by setThumbDrawable are applied once, at the first scroll that
            // moves the thumb.
            if(needsBoundsUpdate)
            {
                int l = getWidth();
                thumbDrawable.setBounds(l - thumbWidth, 0, l, thumbHeight);
                needsBoundsUpdate = false;
            }
        }
        if(scrollListener != null)
            scrollListener.onScroll(abslistview, i, j, k);
    }

    public void onChildViewAdded(View view, View view1)
    {
        // Only a ListView child is tracked; a later ListView child replaces the earlier one as the
        // tracked list.
        if(view1 instanceof ListView)
        {
            listView = (ListView)view1;
            listView.setOnScrollListener(this);
        }
    }

    public void onChildViewRemoved(View view, View view1)
    {
        if(view1 == listView)
            listView = null;
    }

    private synchronized void setScrollOffset(int i)
    {
        scrollOffset = i;
    }

    public final synchronized int getScrollOffset()
    {
        return scrollOffset;
    }

    private ListView listView;
    int thumbHeight;
    private int thumbOffset;
    private int scrollOffset;
    int contentHeight;
    boolean interactive;
    private Drawable thumbDrawable;
    private int thumbWidth;
    private int defaultThumbWidth;
    private boolean needsBoundsUpdate;
    private boolean visible;
    private boolean dragging;
    private final int thumbAlpha;
    private final int thumbDefaultColor;
    public volatile boolean scrolling;
    private AbsListView.OnScrollListener scrollListener;

}
