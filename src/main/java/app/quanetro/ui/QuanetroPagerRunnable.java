package app.quanetro.ui;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.quanetro.view.activity.QuanetroActivity;

public final class QuanetroPagerRunnable implements Runnable {
    public final QuanetroActivity activity;

    @Override
    public final void run() {
        ViewPager viewPager = this.activity.pager;
        QuanetroActivity.Fragments fragments = QuanetroActivity.Fragments.ORDER;
        // Returns the pager to its first page, index 0, when this task runs against the activity's
        // pager.
        viewPager.setCurrentItem(0);
    }

    public QuanetroPagerRunnable(QuanetroActivity quanetroActivity) {
        this.activity = quanetroActivity;
    }
}
