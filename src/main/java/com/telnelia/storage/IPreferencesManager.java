package com.telnelia.storage;

import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.time.ServerTime;

import k.j_2;
import k.k_2;

/**
 * Every preference group is exposed three ways: a current-value getter, an ...Observable getter
 * and an ...Observer getter.
 */
public interface IPreferencesManager {

    void notifyPreferenceUpdate(String key);

    ServerTime getServerTime();

    j_2<ServerTime> getServerTimeObservable();

    k_2<ServerTime> getServerTimeObserver();

    /**
     * Возвращает подписку на изменение настроек
     *
     */
    j_2<String> getSettingsObservable();

    /**
     * Возвращает подписчика на изменение настроек
     *
     */
    k_2<String> getSettingsObserver();

    ReceivedPreferences getReceivedPreferences();

    j_2<ReceivedPreferences> getReceivedPreferencesObservable();

    k_2<ReceivedPreferences> getReceivedPreferencesObserver();

    ExtendedFilterPreferences getExtendedFilterPreferences();

    j_2<ExtendedFilterPreferences> getExtendedFilterPreferencesObservable();

    k_2<ExtendedFilterPreferences> getExtendedFilterPreferencesObserver();
}
