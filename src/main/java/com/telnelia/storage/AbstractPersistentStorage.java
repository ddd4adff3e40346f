/*
 * Keeps one object per subclass as a Gson string under that subclass's global key in
 * MemoryCommunicator. After each write, it pushes the object to the observer the subclass picks
 * from the network service's data subjects.
 */
package com.telnelia.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;

public abstract class AbstractPersistentStorage<T> {
    public final Gson gson;

    public abstract T deserialize(String str);

    public abstract rx.Observer<T> getObserver(DataSubjects dataSubjects);

    public abstract String serialize(T t);

    public AbstractPersistentStorage() {
        // Only fields marked with @Expose are serialized and deserialized
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public void write(T storedObject) {
        MemoryCommunicator.set(getGlobalKey(), serialize(storedObject));
        // Observers are told only when data subjects exist, and a null observer is skipped;
        // otherwise the value is stored silently.
        if (NetService.getDataSubjectsNullable() != null) {
            rx.Observer<T> obs = getObserver(NetService.getDataSubjects());
            if (obs != null) {
                obs.onNext(storedObject);
            }
        }
    }

    public T load() {
        return deserialize(MemoryCommunicator.getString(getGlobalKey()));
    }

    public abstract String getGlobalKey();
}
