/*
 * Combines the latest filter settings and received preferences into the display text for the
 * simple filter, rendered with the bound fragment's activity.
 */
package app.ui.fragments.handlers;

import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.fragments.HomeFragment;
import com.telnelia.ui.presenters.SimpleFilterPresenter;

import rx.functions.Func2;

public final class HomeFilterTextFunction implements Func2<Object, Object, String> {
    public final HomeFragment fragment;

    public HomeFilterTextFunction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public String call(Object o, Object o1) {
        Filters filters = (Filters) o;
        ReceivedPreferences receivedPreferences = (ReceivedPreferences) o1;
        // The argument order is fixed: the first value must be Filters and the second
        // ReceivedPreferences, or the casts throw; the text depends on both the simple filter and
        // the functional permissions.
        return SimpleFilterPresenter.toStringForUI(this.fragment.getActivity(), filters.getSimpleFilter(), receivedPreferences.getFunctionalPermissions());
    }
}
