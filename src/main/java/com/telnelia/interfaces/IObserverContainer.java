package com.telnelia.interfaces;

import com.telnelia.storage.observables.DataSubjects;

import k.c0.b_2;

public interface IObserverContainer {
	/**
	 * Implementations may start work here: GPSCommunicator starts location tracking inside
	 * subscribe.
	 */
	void subscribe(DataSubjects dataSubjects, b_2 subscriptions);
}
