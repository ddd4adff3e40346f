/*
 * Click handler for a tab strip control that moves the strip's ViewPager one page back;
 * ViewPager.setCurrentItem clamps a request before the first page.
 */
package app.ui.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.quanetro.widget.TabTitleStripView;

public final class TabPreviousClickListener implements View.OnClickListener {
    public final TabTitleStripView stripView;

    public TabPreviousClickListener(TabTitleStripView stripView) {
        this.stripView = stripView;
    }

    @Override
    public final void onClick(View view) {
        ViewPager mPager = stripView.mPager;
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
    }
}
