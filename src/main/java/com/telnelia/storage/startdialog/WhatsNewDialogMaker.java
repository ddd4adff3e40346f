package com.telnelia.storage.startdialog;

import androidx.fragment.app.FragmentManager;

import com.telnelia.ui.fragments.dialogues.NewFeatureDialogFragment;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows unseen news messages one dialog at a time and records each one as shown once the user
 * moves past it.
 */
public class WhatsNewDialogMaker {
    private static final String FRAGMENT_TAG = "WhatsNewDialog";
    private static final String DIALOG_ID = "WhatsNewDialog";

    private WhatsNewInformer informer;

    private List<NewsMessage> messages;
    private Subscription informerSubscription;
    private WeakReference<FragmentManager> weakFragmentManager;

    /**
     * Index of the current chosen message in {@link #messages} list
     */
    private int positionInMessageList;


    public WhatsNewDialogMaker(WhatsNewInformer informer) {
        this.informer = informer;
    }


    /**
     * Show message with index {@link #positionInMessageList} in list
     */
    private void showDialog() {
        // Requires a non-empty list and a position inside it.
        NewFeatureDialogFragment dialog = NewFeatureDialogFragment.newInstance(messages.get(positionInMessageList).getMessageText(),
                DIALOG_ID);
        // The counter, such as 2 of 3, is added only for more than one message; the current number
        // is 1-based.
        if (messages.size() > 1) {
            dialog.getArguments().putInt(NewFeatureDialogFragment.KEY_MESSAGE_CURRENT_ID, positionInMessageList + 1);
            dialog.getArguments().putInt(NewFeatureDialogFragment.KEY_MESSAGE_COUNT, messages.size());
        }
        // The manager is held weakly; if it has already been collected, the dialog is simply not
        // shown.
        FragmentManager manager = weakFragmentManager.get();
        if (manager != null) {
            dialog.show(manager, FRAGMENT_TAG);
        }
    }

    /**
     * When the user sees the message {@link #positionInMessageList} in list and
     * presses the button 'Next' ({@link com.telnelia.ui.fragments.dialogues.NewFeatureDialogFragment.ActionType#NEXT}),
     * this method is called.
     */
    private void showNextMessage() {
        // The current message is marked before advancing; after the last one nothing further is
        // shown.
        informer.messageWasShown(messages.get(positionInMessageList).getId());
        positionInMessageList++;
        if (positionInMessageList < messages.size()) {
            showDialog();
        }
    }

    /**
     * Called when the dialog is closed without pressing 'Next'.
     * If the current message is the last one in the list,
     * it is marked as shown.
     */
    private void skipLastOneMessage() {
        // Only the last message counts as seen on close; closing earlier brings that message and
        // the later ones back next time.
        if (positionInMessageList == messages.size() - 1){
            informer.messageWasShown(messages.get(messages.size() - 1).getId());
        }
    }

    /**
     * Gets the result of {@link NewFeatureDialogFragment#show(FragmentManager, String)}.
     *
     * @return true if the result is accounted, otherwise - false.
     */
    public boolean onDialogResult(Serializable dialogID, Serializable actionTypeObject) {
        // Results with another dialog ID return false so that other handlers can take them.
        if (DIALOG_ID.equals(dialogID)) {
            if (NewFeatureDialogFragment.ActionType.NEXT.equals(actionTypeObject)) {
                showNextMessage();
            } else {
                skipLastOneMessage();
            }
            return true;
        }
        return false;
    }


    public void startWhatsNew(FragmentManager manager) {
        weakFragmentManager = new WeakReference<>(manager);
        // Each start begins again from the first message of the new list.
        positionInMessageList = 0;
        informerSubscription = informer.getNewsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsMessages -> {
                    messages = newsMessages;
                    if (!messages.isEmpty()) {
                        showDialog();
                    }
                }, throwable -> {
                    // Without a news list there is nothing to show.
                });
    }

    public void stopWhatsNew() {
        if (informerSubscription != null) {
            informerSubscription.unsubscribe();
            informerSubscription = null;
        }
        // Dismisses any dialog still attached under FRAGMENT_TAG so it does not outlive the stop.
        if (weakFragmentManager.get() != null) {
            NewFeatureDialogFragment dialog = (NewFeatureDialogFragment) weakFragmentManager.get().findFragmentByTag(FRAGMENT_TAG);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
