/*
 * Combiner that discards its first input and returns the second cast to ReceivedPreferences, so
 * the first stream only controls timing.
 */
package app.ui.handlers;

import com.telnelia.storage.ReceivedPreferences;

import rx.functions.Func2;

public final class PreferencesPassThroughFunction implements Func2<Object, Object, ReceivedPreferences> {
    public static final PreferencesPassThroughFunction INSTANCE = new PreferencesPassThroughFunction();

    @Override // rx.functions.Func2
    public final ReceivedPreferences call(Object whatever, Object filter) {
        return (ReceivedPreferences) filter;
    }
}
