/*
 * Click handler for a tab strip control that moves the strip's ViewPager one page forward;
 * ViewPager.setCurrentItem clamps a request past the last page.
 */
package app.ui.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.quanetro.widget.TabTitleStripView;

public final class TabNextClickListener implements View.OnClickListener {

    public final TabTitleStripView stripView;

    public TabNextClickListener(TabTitleStripView stripView) {
        this.stripView = stripView;
    }

    @Override
    public final void onClick(View view) {
        ViewPager mPager = stripView.mPager;
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }
}
