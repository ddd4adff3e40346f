/*
 * Shows one message with an OK button and an optional title. The factories pack the message,
 * either as a resource id or as a string, an optional title id, and the dialogId into the
 * arguments, and fillViews reads them after the base class has found the views. The OK click is
 * handled by InfoDialogOkListener, which receives this fragment.
 */
package com.telnelia.ui.fragments.dialogues;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import app.ui.fragments.handlers.dialogs.InfoDialogOkListener;

import com.telnelia.R;
import com.telnelia.view.CustomTextView;

import java.io.Serializable;

public class InfoDialogFragment extends AbstractDialogFragment {

    private static final String LOG_TAG = InfoDialogFragment.class.getSimpleName();

    /**
     * The resource-id form takes precedence over KEY_MESSAGE when both keys are set.
     */
    public static final String KEY_MESSAGE_ID = LOG_TAG + ".KeyMessageId";

    public static final String KEY_MESSAGE = LOG_TAG + ".KeyMessage";

    public static final String KEY_TITLE_ID = LOG_TAG + ".KeyTitleId";

    private CustomTextView tvMessage;

    private ImageButton ibOk;

    private CustomTextView tvHeader;

    /**
     * The other factories delegate here; callers that build their own bundle must add
     * KEY_DIALOG_ID if results should carry an id.
     */
    public static InfoDialogFragment newInstance(final Bundle args) {
        final InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void findViews(final View root) {
        tvMessage = (CustomTextView) root.findViewById(R.id.tv_message);
        addStyleableView(tvMessage);
        ibOk = (ImageButton) root.findViewById(R.id.ib_ok);
        tvHeader = (CustomTextView) root.findViewById(R.id.tv_header);
        addStyleableView(tvHeader);
    }

    @Override
    public void fillViews(final Bundle arguments) {
        // The resource id is checked first, so a literal string is ignored when both are present;
        // with neither key, the layout's own text stays.
        if (arguments.containsKey(KEY_MESSAGE_ID)) {
            final int messageId = arguments.getInt(KEY_MESSAGE_ID);
            tvMessage.setText(messageId);
        } else if (arguments.containsKey(KEY_MESSAGE)) {
            final String message = arguments.getString(KEY_MESSAGE);
            tvMessage.setText(message);
        }

        // The header is made visible only when a title id is given; otherwise the layout's default
        // visibility applies.
        if (arguments.containsKey(KEY_TITLE_ID)) {
            final int messageId = arguments.getInt(KEY_TITLE_ID);
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(messageId);
        }
    }

    @Override
    public void setInteractionHandlers() {
        ibOk.setOnClickListener(new InfoDialogOkListener(this));
    }

    /**
     * Message only, so the header keeps its layout default.
     */
    public static InfoDialogFragment newInstance(int messageId, Serializable dialogId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
        return newInstance(args);
    }

    /**
     * The only factory that sets a title, which makes the header visible.
     */
    public static InfoDialogFragment newInstance(int titleId, int messageId, Serializable dialogId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE_ID, titleId);
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
        return newInstance(args);
    }

    /**
     * For text that is not a string resource, such as a message built at runtime.
     */
    public static InfoDialogFragment newInstance(String message, Serializable dialogId) {
        Bundle args = new Bundle();
        args.putString(InfoDialogFragment.KEY_MESSAGE, message);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
        return newInstance(args);
    }

}
