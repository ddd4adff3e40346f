/*
 * Static helpers over the persisted message list. Every read goes through a new
 * MessagesPersistentStorage, and add writes the whole list back after inserting or replacing by
 * key.
 */
package com.telnelia.storage;

import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;

import java.util.ArrayList;

public class MessagesUtils {
    public static void add(Message message) {
        add(get(), message);
    }

    /**
     * Linear search comparing keys with ==, returning the first match or null.
     */
    public static Message get(Messages messages, long key) {
        ArrayList<Message> items = messages.getItems();
        for (int len = items.size(), i = 0; i < len; i++) {
            Message message = items.get(i);
            if (message.getKey() == key) {
                return message;
            }
        }
        return null;
    }

    public static void save(Messages messages) {
        MessagesPersistentStorage storage = new MessagesPersistentStorage();
        storage.write(messages);
    }

    public static void add(Messages messages, Message message) {
        ArrayList<Message> items = messages.getItems();
        // MIN_VALUE marks "not found" because no list index can be negative; a match is replaced
        // in place, keeping its position, otherwise the message is appended.
        int resultIndex = Integer.MIN_VALUE;
        for (int len = items.size(), i = 0; i < len; i++) {
            if (items.get(i).getKey().equals(message.getKey())) {
                resultIndex = i;
                break;
            }
        }
        if (resultIndex == Integer.MIN_VALUE) {
            items.add(message);
        } else {
            items.set(resultIndex, message);
        }
        // Saves the full container every time, even when the message only replaced an older one.
        save(messages);
    }

    public static Messages get() {
        MessagesPersistentStorage storage = new MessagesPersistentStorage();
        return storage.load();
    }

    public static Message get(long orderKey) {
        Messages messages = get();
        return get(messages, orderKey);
    }
}
