/*
 * Binds the Messages model to AbstractPersistentStorage by supplying the storage key "message",
 * Gson conversion both ways, and the DataSubjects messages observer returned from getObserver.
 */
package com.telnelia.storage;

import com.telnelia.storage.model.Messages;
import com.telnelia.storage.observables.DataSubjects;

import rx.Observer;

public class MessagesPersistentStorage extends AbstractPersistentStorage<Messages> {
    @Override
    public Observer<Messages> getObserver(DataSubjects dataSubjects) {
        return dataSubjects.getMessagesObserver();
    }

    @Override
    public Messages deserialize(String value) {
        return gson.fromJson(value, Messages.class);
    }

    @Override
    public String serialize(Messages value) {
        return gson.toJson(value);
    }

    @Override
    public String getGlobalKey() {
        return "message";
    }
}
