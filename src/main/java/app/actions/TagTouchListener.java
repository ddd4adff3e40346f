/*
 * Touch listener, shared through INSTANCE, that uses the view's tag as a press marker, so it
 * overwrites any other tag the view carries and clears it on each release.
 */
package app.actions;

import android.view.MotionEvent;
import android.view.View;

public final class TagTouchListener implements View.OnTouchListener {

    public static final TagTouchListener INSTANCE = new TagTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setTag("WAS_ACTION_DOWN");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The release is only forwarded when the press was seen on this view
            if (view.getTag() instanceof String && view.getTag().equals("WAS_ACTION_DOWN")) {
                view.onTouchEvent(event);
            }
            view.setTag(null);
            return true;
        }
        // Other events, including the down press, go to the view's own onTouchEvent; returning
        // true consumes every event.
        view.onTouchEvent(event);
        return true;
    }
}
