/*
 * Asks a question with Yes and No buttons. Yes goes to a YesNoYesListener and No to a
 * YesNoNoListener, each built with this fragment. The factory packs only a message resource id and
 * the dialogId, so KEY_MESSAGE takes effect only when a caller supplies its own bundle. YesNoEnum
 * names the two answers.
 */
package com.telnelia.ui.fragments.dialogues;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import app.ui.fragments.handlers.dialogs.YesNoNoListener;
import app.ui.fragments.handlers.dialogs.YesNoYesListener;

import com.telnelia.R;
import com.telnelia.view.CustomTextView;

import java.io.Serializable;

public class YesNoDialogFragment extends AbstractDialogFragment {

    private static final String LOG_TAG = YesNoDialogFragment.class.getSimpleName();

    public static final String KEY_MESSAGE_ID = LOG_TAG + ".KeyMessageId";

    public static final String KEY_MESSAGE = LOG_TAG + ".KeyMessage";

    private CustomTextView tvMessage;

    private ImageButton ibOk;

    private ImageButton ibCancel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_yes_no;
    }

    @Override
    public void findViews(View root) {
        tvMessage = (CustomTextView) root.findViewById(R.id.tv_message);
        addStyleableView(tvMessage);
        ibOk = (ImageButton) root.findViewById(R.id.ib_ok);
        ibCancel = (ImageButton) root.findViewById(R.id.ib_cancel);
    }

    @Override
    public void fillViews(Bundle arguments) {
        // The resource id takes precedence over the literal string; with neither key, the layout's
        // own text stays.
        if (arguments.containsKey(KEY_MESSAGE_ID)) {
            final int messageId = arguments.getInt(KEY_MESSAGE_ID);
            tvMessage.setText(messageId);
        } else if (arguments.containsKey(KEY_MESSAGE)) {
            final String message = arguments.getString(KEY_MESSAGE);
            tvMessage.setText(message);
        }
    }

    @Override
    public void setInteractionHandlers() {
        ibOk.setOnClickListener(new YesNoYesListener(this));
        ibCancel.setOnClickListener(new YesNoNoListener(this));
    }

    /**
     * Builds the fragment directly rather than through a bundle-taking factory; the dialog id
     * makes the answer identifiable by the host.
     */
    public static YesNoDialogFragment newInstance(int messageId, Serializable dialogId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
        YesNoDialogFragment dialog = new YesNoDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The two possible answers, YES and NO.
     */
    public enum YesNoEnum {YES, NO}
}
