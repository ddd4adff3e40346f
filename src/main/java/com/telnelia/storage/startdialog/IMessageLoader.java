package com.telnelia.storage.startdialog;

import java.util.List;

import rx.Single;

/**
 * Loads news messages from some source.
 */
public interface IMessageLoader {


    /**
     * Returns every message from the source; WhatsNewInformer filters out those already shown.
     */
    Single<List<NewsMessage>> getMessagesToShow();
}
