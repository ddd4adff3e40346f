package com.telnelia.storage.startdialog;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

/**
 * Informs the receivers about the new messages which haven't been shown to user yet.
 */
public class WhatsNewInformer {
    private IMessageLoader messageLoader;

    /**
     * Needed for saving the number of the last message, which has been shown to user.
     */
    private IGsonMemoryCommunicator memoryCommunicator;

    public static final int NO_MESSAGES_WERE_SHOWN = -1;

    public WhatsNewInformer(IMessageLoader messageLoader, IGsonMemoryCommunicator memoryCommunicator) {
        this.messageLoader = messageLoader;
        this.memoryCommunicator = memoryCommunicator;
    }

    public Single<List<NewsMessage>> getNewsList() {
        // The stored number is read once, when the list is requested; later messageWasShown calls
        // do not change this filter.
        final int lastMessageNo = memoryCommunicator.getInt("WhatsNewLastMessageNo", NO_MESSAGES_WERE_SHOWN);
        Single<List<NewsMessage>> loadedMessages = messageLoader.getMessagesToShow();
        Func1<List<NewsMessage>, List<NewsMessage>> filter = (List<NewsMessage> messagesToShow) -> {
                    int lastShownMessageNo = lastMessageNo;
                    List<NewsMessage> newMessagesToShow = new ArrayList<>();
                    // The id of the last list entry is taken, so the file has to list messages in
                    // ascending id order.
                    if (lastShownMessageNo == NO_MESSAGES_WERE_SHOWN && messagesToShow.size() > 0) {
                        // If no message has been shown yet, all current messages
                        // are treated as already seen.
                        lastShownMessageNo = messagesToShow.get(messagesToShow.size() - 1).getId();
                        memoryCommunicator.set("WhatsNewLastMessageNo", lastShownMessageNo);
                    }
                    for (NewsMessage message : messagesToShow) {
                        // Example: with last shown id 3, messages 2, 4 and 5 give 4 and 5, minus
                        // any whose condition is currently false.
                        if (message.isActual() && message.getId() > lastShownMessageNo) {
                            newMessagesToShow.add(message);
                        }
                    }
                    return newMessagesToShow;
                };
        return loadedMessages.map(filter);
    }

    /**
     * Notifies the messageNo has been shown
     */
    public void messageWasShown(int messageNo) {
        // The stored number only grows, so a repeated or older id never moves it back.
        if (memoryCommunicator.getInt("WhatsNewLastMessageNo", -1) < messageNo) {
            memoryCommunicator.set("WhatsNewLastMessageNo", messageNo);
        }
    }
}
