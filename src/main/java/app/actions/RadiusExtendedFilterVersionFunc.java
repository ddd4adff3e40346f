package app.actions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.ui.activities.EFRadiusActivity;

import k.v.e_2;

public final class RadiusExtendedFilterVersionFunc implements e_2 {

    public static final RadiusExtendedFilterVersionFunc INSTANCE = new RadiusExtendedFilterVersionFunc();

    @Override
    public final Object call(Object t1) {
        ReceivedPreferences preferences = (ReceivedPreferences) t1;
        int zero = EFRadiusActivity.ZERO;
        // Maps preferences to the server extended filter version. Only the functional permissions
        // decide the result.
        return FunctionalPermissionsUtils.getServerExtendedFilterVersion(preferences.getFunctionalPermissions());
    }
}
