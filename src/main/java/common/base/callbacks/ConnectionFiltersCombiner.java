package common.base.callbacks;

import com.telnelia.filters.FilterUtils;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Filters;

import rx.functions.Func3;

/**
 * On connect, turns off the filter groups that the received permissions no longer allow. Null
 * filters stay null, so the save after it is skipped.
 */
public final class ConnectionFiltersCombiner implements Func3<ConnectionStatesEnum, Filters, ReceivedPreferences, Filters> {
    public static final ConnectionFiltersCombiner INSTANCE = new ConnectionFiltersCombiner();

    @Override
    public Filters call(ConnectionStatesEnum state, Filters filters, ReceivedPreferences preferences) {
        if (filters == null) {
            return null;
        }
        FunctionalPermissions fp = preferences.getFunctionalPermissions();
        if (!FunctionalPermissionsUtils.doesServerSupportExtendedFilter(fp)) {
            FilterUtils.disableAllExtendedFilterGroups(filters);
        }
        if (!FunctionalPermissionsUtils.isAutotakeAllowed(fp) || !FunctionalPermissionsUtils.doesServerSupportAutotake(fp)) {
            FilterUtils.disableAllAutoAcceptGroups(filters);
        }
        return filters;
    }
}
