/*
 * Stores the filter settings as JSON under the key filterStorage and sends each write to the
 * filter manager's observer.
 */
package com.telnelia.storage;

import com.telnelia.network.impl.NetService;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;

import rx.Observer;

public class FilterPersistentStorage extends AbstractPersistentStorage<Filters> {
    @Override // com.telnelia.storage.AbstractPersistentStorage
    public Observer<Filters> getObserver(DataSubjects dataSubjects) {
        return NetService.getFilterManager().getFiltersObserver();
    }

    @Override // com.telnelia.storage.AbstractPersistentStorage
    public Filters deserialize(String data) {
        return gson.fromJson(data, Filters.class);
    }

    @Override // com.telnelia.storage.AbstractPersistentStorage
    public String serialize(Filters storedObject) {
        return gson.toJson(storedObject);
    }

    @Override // com.telnelia.storage.AbstractPersistentStorage
    public String getGlobalKey() {
        return "filterStorage";
    }
}
