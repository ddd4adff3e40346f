/*
 * Rx mapping function, shared through INSTANCE, that turns stored Filters into a TFilterModel with
 * TFilterBuilder, combining them with the functional permissions of the preferences received by
 * NetService.
 */
package app.actions;

import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.TFilterModel;
import com.telnelia.network.tx.models.builders.TFilterBuilder;
import com.telnelia.storage.model.Filters;

import rx.functions.Func1;

public final class BuildTFilterFunc implements Func1<Object, TFilterModel> {

    public static final BuildTFilterFunc INSTANCE = new BuildTFilterFunc();

    @Override
    public final TFilterModel call(Object t1) {
        Filters filters = (Filters) t1;
        // Permissions are read at each call, so each mapped value uses the preferences held at
        // that moment.
        return TFilterBuilder.build(filters, NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions());
    }
}
