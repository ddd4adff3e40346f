package com.telnelia.storage;

import com.telnelia.storage.model.Messages;
import com.telnelia.storage.observables.DataSubjects;

import k.k_2;

/**
 * Binds the Messages model to the key "message" and to the messages observer of the given
 * DataSubjects.
 */
public class MessagesPersistentStorage extends AbstractPersistentStorage<Messages> {
    @Override
    public k_2<Messages> getObserver(DataSubjects dataSubjects) {
        return dataSubjects.getMessagesObserver();
    }

    @Override
    public Messages deserialize(String value) {
        return gson.c(value, Messages.class);
    }

    @Override
    public String serialize(Messages value) {
        return gson.h(value);
    }

    @Override
    public String getGlobalKey() {
        return "message";
    }
}
