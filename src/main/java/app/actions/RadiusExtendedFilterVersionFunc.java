/*
 * Rx mapping function, shared through INSTANCE, with the same mapping as
 * RadiusExtendedFilterVersionCheck: it reads the server extended filter version from the
 * preferences' functional permissions.
 */
package app.actions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;

import rx.functions.Func1;

public final class RadiusExtendedFilterVersionFunc implements Func1<Object, Integer> {

    public static final RadiusExtendedFilterVersionFunc INSTANCE = new RadiusExtendedFilterVersionFunc();

    @Override
    public final Integer call(Object t1) {
        ReceivedPreferences preferences = (ReceivedPreferences) t1;
        return FunctionalPermissionsUtils.getServerExtendedFilterVersion(preferences.getFunctionalPermissions());
    }
}
