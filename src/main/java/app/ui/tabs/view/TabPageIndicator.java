/*
 * Horizontal scrolling tab strip kept in step with a ViewPager. setViewPager registers the strip
 * as the pager's page change listener and calls notifyDataSetChanged, which rebuilds one TabView
 * per adapter page, from a PageDescriptorProvider when the adapter implements it and from page
 * titles otherwise. Tapping a tab sets the pager's item, and onPageSelected calls setCurrentItem,
 * which recolours the tabs and posts a ScrollToTabRunnable to centre the chosen one. onMeasure
 * chooses equal, proportional or natural tab widths, and page events are passed on to the optional
 * listener.
 */
package app.ui.tabs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnelia.R;
import com.truepagerindicator.views.TabView;

import java.util.ArrayList;

import app.ui.tabs.model.PageDescriptorProvider;
import app.ui.tabs.model.TabDescriptor;

public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Stands in for a null page title, since createTab calls toString on its text.
     */
    public static final CharSequence EMPTY_TITLE = "";
    private final LayoutInflater layoutInflater;
    /**
     * Optional; when set it receives every page callback, and for onPageSelected it does so after
     * setCurrentItem.
     */
    public ViewPager.OnPageChangeListener listener;
    public ViewPager viewPager;
    /**
     * Handed to each tab as it is inflated; onMeasure sets it to -1 before its width test, so tabs
     * built later get -1.
     */
    public int maxTabWidth;
    public int selectedTabIndex;
    /**
     * The one pending centring scroll; ScrollToTabRunnable clears it after running, and window
     * attach and detach repost or remove it.
     */
    public Runnable tabSelectorRunnable;
    /**
     * Zero width with weight 1, so every tab gets an equal share of the strip.
     */
    private final LinearLayout.LayoutParams sameWidthLP = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    /**
     * Natural width plus weight 1, so each tab keeps its own width and the leftover space is split
     * equally.
     */
    private final LinearLayout.LayoutParams proportionalWidthLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    /**
     * Natural width with no weight, used for the pass that measures each tab's own width.
     */
    private final LinearLayout.LayoutParams measureLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Read only in setCurrentItem, so a change made through setTheme shows at the next selection.
     */
    private boolean isThemeDark;
    public Context context;
    /**
     * The scroll view's only child; child i is the tab for page i, which setCurrentItem and
     * updateTitle rely on.
     */
    public final LinearLayout tabLayout;
    public final OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            viewPager.setCurrentItem(((TabView) view).getIndex());
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        this.tabLayout = new LinearLayout(getContext());
        // A wrap-content width lets the row grow wider than the view so that it can scroll.
        addView(this.tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.layoutInflater = LayoutInflater.from(context);
    }

    @SuppressLint("ResourceAsColor")
    public void animateToTab(final int selectedIndex) {
        // Cancelling the earlier post means only the latest selection scrolls when selections
        // arrive faster than the queue runs.
        Runnable runnable = this.tabSelectorRunnable;
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        this.tabSelectorRunnable = new ScrollToTabRunnable(this, selectedIndex);
        post(this.tabSelectorRunnable);
    }

    public TabView createTab(CharSequence text, int index) {
        TabView tabView = inflateAndInitTab(index);
        // text must be non-null; notifyDataSetChanged substitutes EMPTY_TITLE for null titles.
        tabView.setText(text.toString());
        return tabView;
    }

    public TabView inflateAndInitTab(int index) {
        TabView tabView = (TabView) this.layoutInflater.inflate(R.layout.true_tab_view, null);
        tabView.setIndex(index);
        tabView.setMaxTabWidth(this.maxTabWidth);
        tabView.setFocusable(true);
        tabView.setOnClickListener(this.mTabClickListener);
        return tabView;
    }

    public void notifyDataSetChanged() {
        // Requires setViewPager first, since the adapter is read from viewPager; all tabs are
        // rebuilt from scratch.
        this.tabLayout.removeAllViews();
        PagerAdapter adapter = this.viewPager.getAdapter();
        int adapterCount = adapter.getCount();
        if (this.viewPager.getAdapter() instanceof PageDescriptorProvider) {
            PageDescriptorProvider pageDescriptorProvider = (PageDescriptorProvider) this.viewPager.getAdapter();
            for (int i = 0; i < adapterCount; i++) {
                TabDescriptor tabDescriptor = pageDescriptorProvider.getPageDescriptor(i);
                // Weight 0 here is provisional; onMeasure replaces every tab's parameters on each
                // pass.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f);
                this.tabLayout.addView(createTab(tabDescriptor, i), layoutParams);
            }
        } else {
            for (int i = 0; i < adapterCount; i++) {
                CharSequence pageTitle = adapter.getPageTitle(i);
                if (pageTitle == null) {
                    pageTitle = EMPTY_TITLE;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f);
                this.tabLayout.addView(createTab(pageTitle, i), layoutParams);
            }
        }
        // Clamps after the adapter shrank: selected 5 with 3 pages becomes 2, and with no pages it
        // becomes 0 while setCurrentItem is skipped because no tab exists.
        if (this.selectedTabIndex >= adapterCount) {
            this.selectedTabIndex = Math.max(0, adapterCount - 1);
        }
        if (adapterCount > 0) {
            setCurrentItem(this.selectedTabIndex);
        }
        requestLayout();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts a scroll that onDetachedFromWindow removed before it could run.
        if (this.tabSelectorRunnable == null) {
            return;
        }
        post(this.tabSelectorRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.tabSelectorRunnable == null) {
            return;
        }
        removeCallbacks(this.tabSelectorRunnable);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        boolean isExactWidth = mode == MeasureSpec.EXACTLY;
        // Fills the viewport only for an exact width, so the row can stretch to the view's full
        // width.
        setFillViewport(isExactWidth);
        int childCount = this.tabLayout.getChildCount();
        // Natural widths are set first, so the measure pass sees each tab's own width rather than
        // the last pass's result.
        for (int i = 0; i < childCount; i++) {
            tabLayout.getChildAt(i).setLayoutParams(this.measureLP);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int maxChildWidth = 0;
        int totalChildViewWidthSum = 0;
        for (int i = 0; i < childCount; i++) {
            int childWidth = tabLayout.getChildAt(i).getMeasuredWidth();
            totalChildViewWidthSum += childWidth;
            maxChildWidth = Math.max(maxChildWidth, childWidth);
        }
        this.maxTabWidth = -1;
        int scrollViewWidth = this.getMeasuredWidth();
        // Equal widths when every tab fits at the widest tab's width, else proportional widths when they all fit.
        if ( ((this.maxTabWidth > 0) ? Math.min(maxChildWidth, this.maxTabWidth) : maxChildWidth)* childCount < size) {
            // With a 400 px width and three tabs at most 120 px wide, 360 < 400, so each of the
            // three gets about 133 px.
            for (int i = 0; i < childCount; i++) {
                this.tabLayout.getChildAt(i).setLayoutParams(this.sameWidthLP);
            }
            // Measures again with the first pass's width and the original mode, so that the
            // weights are applied.
            super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, mode), heightMeasureSpec);
        } else if (totalChildViewWidthSum < size) {
            for (int i = 0; i < childCount; i++) {
                this.tabLayout.getChildAt(i).setLayoutParams(this.proportionalWidthLP);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // When an exact width was re-measured to a different value, reselecting reposts the
        // centring scroll for the current tab.
        if (isExactWidth && scrollViewWidth != getMeasuredWidth() && (this.selectedTabIndex >= 0 || this.selectedTabIndex < this.tabLayout.getChildCount())) {
            setCurrentItem(this.selectedTabIndex);
        }
        // Keeps the width from the first measure pass, whatever the later passes set.
        setMeasuredDimension(measuredWidth, getMeasuredHeight());
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (this.listener == null) {
            return;
        }
        this.listener.onPageScrollStateChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.listener == null) {
            return;
        }
        this.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Updates the strip before the optional listener hears of the selection.
        setCurrentItem(position);
        if (this.listener == null) {
            return;
        }
        this.listener.onPageSelected(position);
    }

    @SuppressLint("ResourceAsColor")
    public void setCurrentItem(int position) {
        if (this.viewPager == null) {
            return;
        }
        this.selectedTabIndex = position;
        this.viewPager.setCurrentItem(position);
        int childCount = this.tabLayout.getChildCount();
        // Every tab first gets the unselected colour, and the selected one is recoloured after the
        // loop; animateToTab runs once, for the matching index.
        for (int i = 0; i < childCount; i++) {
            TabView tabView = (TabView) tabLayout.getChildAt(i);
            boolean isSelected = i == position;
            tabView.setSelected(isSelected);
            if (this.isThemeDark) {
                tabView.setTextColor(R.color.text_button_disabled_night);
            } else {
                tabView.setTextColor(R.color.text_button_disabled_day);
            }
            if (isSelected) {
                animateToTab(position);
            }
        }
        // position must index an existing tab, since getChildAt returns null otherwise.
        TabView selectedTabView = (TabView) tabLayout.getChildAt(position);
        if (this.isThemeDark) {
            selectedTabView.setTextColor(R.color.white);
        } else {
            selectedTabView.setTextColor(R.color.black);
        }
    }

    public void setTabsTextSize(float textSize) {
        // Affects only tabs that exist now; tabs rebuilt by notifyDataSetChanged start without
        // this size.
        int counts = this.tabLayout.getChildCount();
        int i = 0;
        for (i = 0; i < counts; i++) {
            TabView tabView = (TabView) tabLayout.getChildAt(i);
            if (tabView != null) {
                tabView.setTextSize(textSize);
                if (tabView.l != null) {
                    tabView.l.setTypeface(Typeface.SANS_SERIF);
                }
            }
        }
    }

    public void setTheme(boolean isThemeDark) {
        this.isThemeDark = isThemeDark;
    }

    public void setViewPager(ViewPager viewPager) {
        // Passing the current pager again is a no-op, so the listener is not registered twice.
        if (this.viewPager == viewPager) {
            return;
        }
        // Stops the previous pager from calling back into this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager = viewPager;
        // Registers this indicator as a page change listener of the new pager.
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void updateTitle(String title, int index) {
        TabView tv = (TabView) this.tabLayout.getChildAt(index);
        // An index outside the tabs is ignored, since getChildAt returns null.
        if (tv == null) {
            return;
        }
        tv.setText(title);
    }

    @SuppressLint("ResourceAsColor")
    public TabView createTab(TabDescriptor tabDescriptor, int index) {
        TabView tabView = inflateAndInitTab(index);
        // Colours come from the descriptor's own dark flag, not isThemeDark, until setCurrentItem
        // recolours all tabs.
        if (tabDescriptor.dark) {
            tabView.setBackgroundResource(R.drawable.vpi__tab_indicator_dark);
            tabView.setTextColor(R.color.text_button_disabled_night);
        } else {
            tabView.setBackgroundResource(R.drawable.vpi__tab_indicator_light);
            tabView.setTextColor(R.color.text_button_disabled_day);
        }
        tabView.setText(tabDescriptor.title);
        return tabView;
    }
}
