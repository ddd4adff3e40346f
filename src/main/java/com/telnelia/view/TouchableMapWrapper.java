package com.telnelia.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;

/**
 * Wraps the small map and locks the surrounding scroll view while the map is touched, so a drag
 * moves the map instead of the screen.
 */
public class TouchableMapWrapper extends FrameLayout
{
    private GoogleMap googleMap;
    private LockableScrollView scrollView;

    public TouchableMapWrapper(Context context)
    {
        super(context);
    }

    public void setGoogleMapAndScroll(GoogleMap googleMap, LockableScrollView scrollView)
    {
        this.googleMap = googleMap;
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (googleMap != null && scrollView != null)
        {
            switch (ev.getActionMasked())
            {
                case MotionEvent.ACTION_DOWN:
                    scrollView.setScrollingEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollView.setScrollingEnabled(true);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
