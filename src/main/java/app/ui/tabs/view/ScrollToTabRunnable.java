/*
 * Deferred step posted by TabPageIndicator.animateToTab; after scrolling it clears the owner's
 * pending field, so onAttachedToWindow will not post it again.
 */
package app.ui.tabs.view;

import android.view.View;

// Scrolls the indicator so that the given tab ends up centred.
public final class ScrollToTabRunnable implements Runnable {
    public final TabPageIndicator owner;
    public final int position;

    @Override
    public final void run() {
        TabPageIndicator tabPageIndicator = this.owner;
        View childAt = tabPageIndicator.tabLayout.getChildAt(this.position);
        // A child at 300 px that is 100 px wide, in a 400 px view, gives 300 - 150 = 150.
        int left = childAt.getLeft() - ((tabPageIndicator.getWidth() - childAt.getWidth()) / 2);
        tabPageIndicator.smoothScrollTo(left, 0);
        tabPageIndicator.tabSelectorRunnable = null;
    }

    public ScrollToTabRunnable(TabPageIndicator tabPageIndicator, int i) {
        this.owner = tabPageIndicator;
        this.position = i;
    }
}
