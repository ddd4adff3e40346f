/*
 * Stores the current order as JSON under the key currentOrder and publishes every write to the
 * current order subject of the data subjects.
 */
package com.telnelia.storage;

import com.telnelia.storage.model.CurrentOrder;
import com.telnelia.storage.observables.DataSubjects;

import rx.Observer;

public class CurrentOrderPersistentStorage extends AbstractPersistentStorage<CurrentOrder> {
    @Override // com.telnelia.storage.AbstractPersistentStorage
    public Observer<CurrentOrder> getObserver(DataSubjects dataSubjects) {
        return dataSubjects.getCurrentOrderSubject();
    }

    @Override // com.telnelia.storage.AbstractPersistentStorage
    public CurrentOrder deserialize(String data) {
        return gson.fromJson(data, CurrentOrder.class);
    }

    @Override // com.telnelia.storage.AbstractPersistentStorage
    public String serialize(CurrentOrder storedObject) {
        return gson.toJson(storedObject);
    }

    @Override // com.telnelia.storage.AbstractPersistentStorage
    public String getGlobalKey() {
        // Changing this key loses access to orders already stored under the old one.
        return "currentOrder";
    }
}
