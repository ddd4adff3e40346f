/*
 * Shows one page of a "what's new" sequence, with a page counter in the header and either a
 * two-button row that includes Next or a single OK button. fillViews derives the message, the
 * title and the button layout from the arguments after findViews has located the views. Both OK
 * buttons share a NewFeatureOkListener, and Next goes to a NewFeatureNextListener; each receives
 * this fragment.
 */
package com.telnelia.ui.fragments.dialogues;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.ui.fragments.handlers.dialogs.NewFeatureOkListener;
import app.ui.fragments.handlers.dialogs.NewFeatureNextListener;

import com.telnelia.R;
import com.telnelia.view.CustomDialogButton;
import com.telnelia.view.CustomTextView;

import java.io.Serializable;
import java.util.Locale;

public class NewFeatureDialogFragment extends AbstractDialogFragment {

    private static final String LOG_TAG = NewFeatureDialogFragment.class.getSimpleName();

    public static final String KEY_MESSAGE_ID = LOG_TAG + ".KeyMessageId";

    public static final String KEY_MESSAGE = LOG_TAG + ".KeyMessage";

    /**
     * The current page number, shown in the title and compared with KEY_MESSAGE_COUNT to detect
     * the last page.
     */
    public static final String KEY_MESSAGE_CURRENT_ID = LOG_TAG + ".KeyMessageCurrentId";

    public static final String KEY_MESSAGE_COUNT = LOG_TAG + ".KeyMessageCount";

    private CustomTextView tvMessage;

    private ImageButton ibOk;

    private ImageButton ibOk_One;

    private LinearLayout llDefaultButtonContainer;

    private CustomDialogButton bNext;

    private CustomTextView tvHeader;

    /**
     * The factory to use for paged dialogs; the other factories set no page keys.
     */
    public static NewFeatureDialogFragment newInstance(Bundle args) {
        NewFeatureDialogFragment dialog = new NewFeatureDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feature;
    }

    @Override
    public void findViews(final View root) {
        tvMessage = (CustomTextView) root.findViewById(R.id.tv_message);
        addStyleableView(tvMessage);
        ibOk = (ImageButton) root.findViewById(R.id.ib_ok);
        ibOk_One = (ImageButton) root.findViewById(R.id.ib_ok_one);
        llDefaultButtonContainer = (LinearLayout) root.findViewById(R.id.ll_default_button_container);
        bNext = (CustomDialogButton) root.findViewById(R.id.b_Next);
        addStyleableView(bNext);
        tvHeader = (CustomTextView) root.findViewById(R.id.tv_header);
        addStyleableView(tvHeader);
    }

    @Override
    public void fillViews(final Bundle arguments) {
        // The resource id takes precedence over the literal string when both keys are set.
        if (arguments.containsKey(KEY_MESSAGE_ID)) {
            final int messageId = arguments.getInt(KEY_MESSAGE_ID);
            tvMessage.setText(messageId);
        } else if (arguments.containsKey(KEY_MESSAGE)) {
            final String message = arguments.getString(KEY_MESSAGE);
            tvMessage.setText(message);
        }

        String title = getString(R.string.whats_new);
        // The counter is added only when both keys are present. Example: index 2 and count 3 give
        // the whats_new text followed by " (2/3)"; Locale.US keeps the digits Western regardless
        // of the device locale.
        if(arguments.containsKey(KEY_MESSAGE_CURRENT_ID) && arguments.containsKey(KEY_MESSAGE_COUNT)) {
            int index = arguments.getInt(KEY_MESSAGE_CURRENT_ID);
            int count = arguments.getInt(KEY_MESSAGE_COUNT);
            title = String.format(Locale.US, "%s (%d/%d)", title, index, count);
        }

        //Hides Next button on last screen
        if(!arguments.containsKey(KEY_MESSAGE_CURRENT_ID)) {
            // Without a page index, the dialog shows only the single OK button.
            llDefaultButtonContainer.setVisibility(View.GONE);
            ibOk_One.setVisibility(View.VISIBLE);
        } else if(!arguments.containsKey(KEY_MESSAGE_COUNT) ||
                arguments.getInt(KEY_MESSAGE_COUNT) <= 1 ||
                arguments.getInt(KEY_MESSAGE_CURRENT_ID) == arguments.getInt(KEY_MESSAGE_COUNT)) {
            // Also collapses to a single OK when the count is missing or at most 1, or when the
            // index equals the count. Example: index 3 of 3 shows a single OK, while index 2 of 3
            // keeps the row with Next.
            llDefaultButtonContainer.setVisibility(View.GONE);
            ibOk_One.setVisibility(View.VISIBLE);
        }

        // Set only after the counter may have been appended.
        tvHeader.setText(title);
    }

    @Override
    public void setInteractionHandlers() {
        // One listener instance serves both OK buttons, so the outcome is the same whichever
        // layout is shown.
        NewFeatureOkListener okListener = new NewFeatureOkListener(this);
        ibOk.setOnClickListener(okListener);
        ibOk_One.setOnClickListener(okListener);
        bNext.setOnClickListener(new NewFeatureNextListener(this));
    }

    /**
     * Sets no page keys, so the dialog shows the plain title and a single OK button.
     */
    public static NewFeatureDialogFragment newInstance(int messageId, Serializable dialogId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
        return newInstance(args);
    }

    /**
     * Like the resource-id factory but with literal text; again no page counter and a single OK
     * button.
     */
    public static NewFeatureDialogFragment newInstance(String message, Serializable dialogId) {
        Bundle args = new Bundle();
        args.putString(NewFeatureDialogFragment.KEY_MESSAGE, message);
        args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
        return newInstance(args);
    }

    public enum ActionType{OK, NEXT}

}
