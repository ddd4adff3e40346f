/*
 * ListView that, on request, takes a snapshot of the items in its visible rows together with the
 * first row's position and top offset, so callers can read them back later. The constructor styles
 * dividers from device settings and turns off scrollbar fading through reflection. Touches run an
 * optional callback when a press starts.
 */
package com.telnelia.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.telnelia.data.stores.DeviceInfo;
import com.telnelia.data.stores.entities.DisplayItem;
import com.telnelia.services.ServiceLocator;

import java.lang.reflect.Method;

public class CustomListView extends ListView
{
    public volatile int firstVisiblePosition;
    public volatile int firstVisibleTop;
    private DisplayItem firstVisibleItems[];
    int visibleCount;
    private Runnable touchCallback;
    private DeviceInfo settings;

    public CustomListView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        settings = ServiceLocator.get(DeviceInfo.class);
        firstVisiblePosition = 0;
        firstVisibleTop = 0;
        firstVisibleItems = null;
        touchCallback = null;
        // The divider is a one-pixel line in the color from device settings; choice mode 1 allows
        // a single checked row.
        setDivider(new ColorDrawable(settings.getDividerColor()));
        setDividerHeight(1);
        setItemsCanFocus(false);
        setFocusable(false);
        setChoiceMode(1);
        try
        {
            // setScrollbarFadingEnabled is called through reflection, and any failure is ignored,
            // leaving fading unchanged.
            Method method = View.class.getDeclaredMethod("setScrollbarFadingEnabled", new Class[] {
                Boolean.TYPE
            });
            method.setAccessible(true);
            method.invoke(this, new Object[] {
                Boolean.valueOf(false)
            });
        }
        catch(Exception exception) { }
    }

    public final void setTouchCallback(Runnable runnable)
    {
        touchCallback = runnable;
    }

    /**
     * Returning false turns off this view group's layout animation.
     */
    protected boolean canAnimate()
    {
        return false;
    }

    private void disableScrollbarFading()
    {
        try
        {
            Method method = View.class.getDeclaredMethod("setScrollbarFadingEnabled", new Class[] {
                Boolean.TYPE
            });
            method.setAccessible(true);
            method.invoke(this, new Object[] {
                Boolean.valueOf(false)
            });
        }
        catch(Exception exception) { }
    }

    public final void updateFirstVisibleItems()
    {
        // An IndexOutOfBoundsException here ends the update silently, leaving whatever fields were
        // already assigned.
        try
        {
            firstVisiblePosition = getFirstVisiblePosition();
            // An empty scroll-to-top setting counts as true; any other text goes through
            // Boolean.parseBoolean. When the flag holds and the list is at position 0, the
            // snapshot is cleared, so getFirstVisibleItems returns null.
            String s1 = settings.getScrollToTopSetting();
            boolean flag = true;
            if(!s1.equals(""))
                flag = Boolean.parseBoolean(s1);
            if(flag && firstVisiblePosition == 0)
            {
                firstVisibleItems = null;
                return;
            }
            // The top of the first child in pixels, negative when that row is partly scrolled off,
            // and 0 when there are no children.
            if(getChildAt(0) == null)
                firstVisibleTop = 0;
            else
                firstVisibleTop = getChildAt(0).getTop();
            int i = getLastVisiblePosition();
            Adapter adapter;
            int j;
            int k;
            // Before layout the last position can be -1 or 0, so 5 is assumed. Otherwise it is
            // last minus first plus one: first 10 and last 17 give 8.
            if(i <= 0)
                visibleCount = 5;
            else
                visibleCount = i - firstVisiblePosition + 1;
            // The loop fills positions from the first visible one and stops early at the adapter's
            // end or at a null item, cutting visibleCount to the number filled. For example, first
            // 10, count 8 and adapter size 15 store items 10 to 14 and set visibleCount to 5.
            firstVisibleItems = new DisplayItem[visibleCount];
            adapter = getAdapter();
            j = adapter.getCount();
            k = 0;
            do
            {
                int l = visibleCount;
                if(k >= l) {
                    break;
                }
                // If the next position is past the adapter's end, the snapshot ends there.
                if(firstVisiblePosition + k >= j){
                    visibleCount = k;
                    break;
                }
                firstVisibleItems[k] = (DisplayItem)adapter.getItem(firstVisiblePosition + k);
                if(firstVisibleItems[k] == null)
                {
                    visibleCount = k;
                    break;
                }
                k++;
            } while(true);
            // Copies into an array whose length is exactly visibleCount. When the length already
            // matches, the original array is kept.
            if(visibleCount != firstVisibleItems.length)
            {
                int i1 = 0;
                DisplayItem trimmedItems[] = new DisplayItem[visibleCount];
                do
                {
                    if(i1 >= visibleCount)
                        break;
                    trimmedItems[i1] = firstVisibleItems[i1];
                    i1++;
                } while(true);
                firstVisibleItems = trimmedItems;
            }
            String s2 = (new StringBuilder("notifySetChangeFirstVisibleElement top: ")).append(firstVisibleTop).toString();
            int j1 = visibleCount;
            String s3 = (new StringBuilder("notifySetChangeFirstVisibleElement lenght: ")).append(j1).toString();
            int k1 = firstVisibleItems.length;
            String s4 = (new StringBuilder("notifySetChangeFirstVisibleElement _firstVisibleItems: ")).append(k1).toString();
        }catch(IndexOutOfBoundsException indexoutofboundsexception) { }
    }

    public boolean onTouchEvent(MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN, so the callback runs once per press, before the list handles
        // the touch.
        if(motionevent.getAction() == 0 && touchCallback != null)
            touchCallback.run();
        return super.onTouchEvent(motionevent);
    }

    /**
     * Returns the stored array itself, not a copy; it is null before the first update and after
     * the snapshot is cleared at the top.
     */
    public final DisplayItem[] getFirstVisibleItems()
    {
        return firstVisibleItems;
    }


}
