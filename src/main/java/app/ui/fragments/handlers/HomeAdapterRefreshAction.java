/*
 * Rx callback that redraws the home fragment's list whenever a string value arrives; the value is
 * only cast, never used.
 */
package app.ui.fragments.handlers;

import com.telnelia.ui.fragments.HomeFragment;

import rx.functions.Action1;

public final class HomeAdapterRefreshAction implements Action1 {
    public final HomeFragment fragment;

    public HomeAdapterRefreshAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void call(Object o) {
        // A non-String value throws ClassCastException here, while null passes the cast.
        String str = (String) o;
        this.fragment.adapter.notifyDataSetChanged();
    }
}
