/*
 * Contract for components that register their reactive subscriptions in a shared
 * CompositeSubscription, given the app's data subjects.
 */
package com.telnelia.interfaces;

import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;

public interface IObserverContainer {
	void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions);
}
