/*
 * Combines the latest filters and received preferences into an auto-accept filter model by passing
 * the filters and the preferences' functional permissions to TAutoAcceptFilterModelBuilder.
 */
package app.view.settings.actions;

import com.telnelia.network.tx.models.TAutoAcceptFilterModel;
import com.telnelia.network.tx.models.builders.TAutoAcceptFilterModelBuilder;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.Filters;

import rx.functions.Func2;

public final class AutoAcceptFilterBuilder implements Func2<Object, Object, TAutoAcceptFilterModel> {
    public static final AutoAcceptFilterBuilder
            instance = new AutoAcceptFilterBuilder();

    @Override
    public TAutoAcceptFilterModel call(Object filters, Object receivedPreferences) {
        // Arguments arrive as Object and are cast by position, so in combineLatest the filters
        // source must come first and the preferences second; otherwise a ClassCastException
        // follows.
        return TAutoAcceptFilterModelBuilder.build((Filters) filters,
                ((ReceivedPreferences) receivedPreferences).getFunctionalPermissions());
    }
}
