// Stand-in for android.support.v7.widget.RecyclerView of the old support library (served by Google's
// repository only, not Maven Central), which com.melnykov.fab.FloatingActionButton 1.3.0 names in its
// scroll detectors: only the members it calls. The app's own lists are androidx RecyclerViews.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setOnScrollListener(OnScrollListener listener) {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
