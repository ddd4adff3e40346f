package app.actions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.ui.activities.EFRadiusActivity;

import k.v.e_2;

public final class RadiusExtendedFilterVersionCheck implements e_2 {

    public static final RadiusExtendedFilterVersionCheck INSTANCE = new RadiusExtendedFilterVersionCheck();

    @Override
    public final Object call(Object t1) {
        ReceivedPreferences preferences = (ReceivedPreferences) t1;
        int zero = EFRadiusActivity.ZERO;
        // Same mapping as RadiusExtendedFilterVersionFunc. Keep the two in step if the version
        // source changes.
        return FunctionalPermissionsUtils.getServerExtendedFilterVersion(preferences.getFunctionalPermissions());
    }
}
