/*
 * Implements IPreferencesManager with four Rx subjects per instance. Server time, received
 * preferences and extended filter preferences are BehaviorSubjects seeded with a new default
 * object, so their getters return that seed until a value is pushed, and new subscribers get the
 * latest value at once. Setting-change keys go through a PublishSubject, so subscribers see only
 * keys sent after they subscribe. Each Observer getter hands out the subject itself, so whatever
 * is pushed there reaches the matching value getter and Observable.
 */
package com.telnelia.storage;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.time.ServerTime;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Observer;

public class PreferencesManager implements IObserverContainer, IPreferencesManager {
    private final BehaviorSubject<ReceivedPreferences> receivedPreferencesSubject = BehaviorSubject.create(new ReceivedPreferences());
    private final BehaviorSubject<ServerTime> serverTimeSubject = BehaviorSubject.create(new ServerTime());
    private final PublishSubject<String> preferencesSubject = PublishSubject.create();
    private final BehaviorSubject<ExtendedFilterPreferences> extendedFilterPreferencesSubject = BehaviorSubject.create(new ExtendedFilterPreferences());

    /**
     * Registers nothing; the subjects are fed only through the Observer getters and
     * notifyPreferenceUpdate.
     */
    @Override
    public void subscribe(DataSubjects dataSubjects, rx.subscriptions.CompositeSubscription bs) {

    }

    @Override
    public void notifyPreferenceUpdate(String key) {
        preferencesSubject.onNext(key);
    }

    @Override
    public ServerTime getServerTime() {
        return serverTimeSubject.getValue();
    }

    @Override
    public Observable<ServerTime> getServerTimeObservable() {
        // subscribeOn moves only the subscription step to a computation thread; values pushed
        // later are emitted on the thread that pushes them.
        return serverTimeSubject.subscribeOn(rx.schedulers.Schedulers.computation());
    }

    @Override
    public Observer<ServerTime> getServerTimeObserver() {
        return serverTimeSubject;
    }

    @Override
    public Observable<String> getSettingsObservable() {
        // onBackpressureBuffer keeps every key for a slow subscriber instead of dropping any.
        return preferencesSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
    }

    @Override
    public Observer<String> getSettingsObserver() {
        return preferencesSubject;
    }

    @Override
    public ReceivedPreferences getReceivedPreferences() {
        return receivedPreferencesSubject.getValue();
    }

    @Override
    public Observable<ReceivedPreferences> getReceivedPreferencesObservable() {
        return receivedPreferencesSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
    }

    @Override
    public Observer<ReceivedPreferences> getReceivedPreferencesObserver() {
        return receivedPreferencesSubject;
    }

    @Override
    public ExtendedFilterPreferences getExtendedFilterPreferences() {
        return extendedFilterPreferencesSubject.getValue();
    }

    /**
     * onBackpressureLatest keeps only the newest preferences for a slow subscriber, dropping
     * intermediate values.
     */
    @Override
    public Observable<ExtendedFilterPreferences> getExtendedFilterPreferencesObservable() {
        // Unlike the other observables here, this one is returned without the subscribeOn(computation())
        // step.
        return extendedFilterPreferencesSubject.onBackpressureLatest();
    }

    @Override
    public Observer<ExtendedFilterPreferences> getExtendedFilterPreferencesObserver() {
        return extendedFilterPreferencesSubject;
    }
}
