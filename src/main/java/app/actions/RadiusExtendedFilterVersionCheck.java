package app.actions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.ui.activities.EFRadiusActivity;

import rx.functions.Func1;

public final class RadiusExtendedFilterVersionCheck implements Func1<Object, Integer> {

    public static final RadiusExtendedFilterVersionCheck INSTANCE = new RadiusExtendedFilterVersionCheck();

    @Override
    public final Integer call(Object t1) {
        ReceivedPreferences preferences = (ReceivedPreferences) t1;
        int zero = EFRadiusActivity.ZERO;
        // Same mapping as RadiusExtendedFilterVersionFunc. Keep the two in step if the version
        // source changes.
        return FunctionalPermissionsUtils.getServerExtendedFilterVersion(preferences.getFunctionalPermissions());
    }
}
