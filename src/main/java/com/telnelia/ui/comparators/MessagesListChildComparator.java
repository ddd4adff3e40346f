/*
 * Sorts messages newest first by millisecond timestamp; boxing rhs's value and comparing it with
 * lhs's reverses the natural order.
 */
package com.telnelia.ui.comparators;

import com.telnelia.storage.model.Message;

import java.util.Comparator;

public class MessagesListChildComparator implements Comparator<Message> {
    @Override
    public int compare(Message lhs, Message rhs) {
        return Long.valueOf(rhs.getDateLong()).compareTo(lhs.getDateLong());
    }
}
