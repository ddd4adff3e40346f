package com.telnelia.storage;

import c.c.f.b0.o;
import c.c.f.k_2;
import c.c.f.l;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;

public abstract class AbstractPersistentStorage<T> {
    public final k_2 gson;

    public abstract T deserialize(String str);

    public abstract k.k_2<T> getObserver(DataSubjects dataSubjects);

    public abstract String serialize(T t);

    /**
     * Subclasses both serialize and deserialize through this one gson instance, so both directions
     * share the same settings.
     */
    public AbstractPersistentStorage() {
        l builder = new l();
        // Enable flag j on a copy of the builder's settings before building
        o excluder = builder.a.clone();
        excluder.j = true;
        builder.a = excluder;
        this.gson = builder.a();
    }

    public void write(T storedObject) {
        // Stored before observers are notified, so a subscriber calling load() sees the new value.
        MemoryCommunicator.set(getGlobalKey(), serialize(storedObject));
        // Observers are skipped until data subjects exist, and getObserver may also return null.
        if (NetService.getDataSubjectsNullable() != null) {
            k.k_2<T> obs = getObserver(NetService.getDataSubjects());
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
