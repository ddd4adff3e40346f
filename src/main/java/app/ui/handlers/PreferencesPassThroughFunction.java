package app.ui.handlers;

import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.view.AbstractSectorMonitoringActivity;

import k.v.f_2;

/**
 * Drops the first argument and passes the preferences argument through unchanged.
 */
public final class PreferencesPassThroughFunction implements f_2 {
    public static final PreferencesPassThroughFunction INSTANCE = new PreferencesPassThroughFunction();

    @Override // k.v.f_2
    public final Object call(Object whatever, Object filter) {
        int i = AbstractSectorMonitoringActivity.INITIAL_POSITION;
        // A null is returned as null, and any other non-preferences type throws.
        return (ReceivedPreferences) filter;
    }
}
