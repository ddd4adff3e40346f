package com.telnelia.storage;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.time.ServerTime;

import k.b0.a_2;
import k.b0.b_2;
import k.j_2;
import k.k_2;

/**
 * Each value subject is built from a fresh default instance. The settings subject carries only the
 * keys of changed preferences.
 */
public class PreferencesManager implements IObserverContainer, IPreferencesManager {
    private final a_2<ReceivedPreferences> receivedPreferencesSubject = a_2.T(new ReceivedPreferences());
    private final a_2<ServerTime> serverTimeSubject = a_2.T(new ServerTime());
    private final b_2<String> preferencesSubject = b_2.S();
    private final a_2<ExtendedFilterPreferences> extendedFilterPreferencesSubject = a_2.T(new ExtendedFilterPreferences());

    /**
     * Left empty, because this manager takes no subscriptions from DataSubjects.
     */
    @Override
    public void subscribe(DataSubjects dataSubjects, k.c0.b_2 bs) {

    }

    /**
     * The key goes to the same subject that getSettingsObserver returns, so both routes reach the
     * same subscribers.
     */
    @Override
    public void notifyPreferenceUpdate(String key) {
        preferencesSubject.onNext(key);
    }

    @Override
    public ServerTime getServerTime() {
        return serverTimeSubject.V();
    }

    @Override
    public j_2<ServerTime> getServerTimeObservable() {
        return serverTimeSubject.H(k.a0.a_2.a());
    }

    @Override
    public k_2<ServerTime> getServerTimeObserver() {
        return serverTimeSubject;
    }

    @Override
    public j_2<String> getSettingsObservable() {
        return preferencesSubject.w().H(k.a0.a_2.a());
    }

    @Override
    public k_2<String> getSettingsObserver() {
        return preferencesSubject;
    }

    @Override
    public ReceivedPreferences getReceivedPreferences() {
        return receivedPreferencesSubject.V();
    }

    @Override
    public j_2<ReceivedPreferences> getReceivedPreferencesObservable() {
        return receivedPreferencesSubject.w().H(k.a0.a_2.a());
    }

    @Override
    public k_2<ReceivedPreferences> getReceivedPreferencesObserver() {
        return receivedPreferencesSubject;
    }

    @Override
    public ExtendedFilterPreferences getExtendedFilterPreferences() {
        return extendedFilterPreferencesSubject.V();
    }

    @Override
    public j_2<ExtendedFilterPreferences> getExtendedFilterPreferencesObservable() {
        // Unlike the other observables here, this one is returned without the H(k.a0.a_2.a())
        // step.
        return extendedFilterPreferencesSubject.x();
    }

    @Override
    public k_2<ExtendedFilterPreferences> getExtendedFilterPreferencesObserver() {
        return extendedFilterPreferencesSubject;
    }
}
