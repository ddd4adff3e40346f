/*
 * Contract for a holder of reactive settings state. For server time, received preferences and
 * extended filter preferences it exposes the current value, an Observable to watch it and an
 * Observer to push new values. Setting changes travel as plain key strings through
 * notifyPreferenceUpdate and the settings pair. PreferencesManager implements it with Rx subjects.
 */
package com.telnelia.storage;

import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.time.ServerTime;

import rx.Observable;
import rx.Observer;

public interface IPreferencesManager {

    void notifyPreferenceUpdate(String key);

    ServerTime getServerTime();

    Observable<ServerTime> getServerTimeObservable();

    Observer<ServerTime> getServerTimeObserver();

    /**
     * Возвращает подписку на изменение настроек
     *
     */
    Observable<String> getSettingsObservable();

    /**
     * Возвращает подписчика на изменение настроек
     *
     */
    Observer<String> getSettingsObserver();

    ReceivedPreferences getReceivedPreferences();

    Observable<ReceivedPreferences> getReceivedPreferencesObservable();

    Observer<ReceivedPreferences> getReceivedPreferencesObserver();

    ExtendedFilterPreferences getExtendedFilterPreferences();

    Observable<ExtendedFilterPreferences> getExtendedFilterPreferencesObservable();

    Observer<ExtendedFilterPreferences> getExtendedFilterPreferencesObserver();
}
