// Stand-in for android.support.v7.widget.RecyclerView of the old support library (not on Maven
// Central). The served com.melnykov floatingactionbutton 1.3.0 names it in attachToRecyclerView,
// which the app never calls; without the types the button's class does not load.
package android.support.v7.widget;

public class RecyclerView {

    public void setOnScrollListener(OnScrollListener listener) {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
