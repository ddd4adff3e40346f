/*
 * Offers an update: the message combines the new version from the arguments with the installed
 * version name. OK saves the installed version under "PreviousVersion", then opens the download
 * URL in whatever app handles it, or shows a toast when none does. Cancel is handled by
 * NewVersionDismissListener, which receives this fragment. cbDoNotRemind and url are public
 * fields.
 */
package com.telnelia.ui.fragments.dialogues;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import app.ui.fragments.handlers.dialogs.NewVersionDismissListener;

import com.telnelia.R;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.util.Utils;
import com.telnelia.view.CustomCheckBox;
import com.telnelia.view.CustomTextView;

public class NewVersionDialogFragment extends AbstractDialogFragment {

    private static final String LOG_TAG = NewVersionDialogFragment.class.getSimpleName();

    /**
     * Read with arguments.get, so a value of any type is appended through its string form.
     */
    public static final String KEY_NEW_VERSION = LOG_TAG + ".KeyNewVersion";

    public static final String KEY_NEW_VERSION_URL = LOG_TAG + ".KeyNewVersionUrl";

    private CustomTextView tvMessage;

    public CustomCheckBox cbDoNotRemind;

    private ImageButton ibOk;

    private ImageButton ibCancel;

    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_version_available;
    }

    @Override
    public void findViews(View root) {
        tvMessage = (CustomTextView) root.findViewById(R.id.tv_message);
        addStyleableView(tvMessage);
        cbDoNotRemind = (CustomCheckBox) root.findViewById(R.id.cb_do_not_remind);
        addStyleableView(cbDoNotRemind);
        ibOk = (ImageButton) root.findViewById(R.id.ib_ok);
        ibCancel = (ImageButton) root.findViewById(R.id.ib_cancel);
    }

    @Override
    public void fillViews(Bundle arguments) {
        if (arguments.containsKey(KEY_NEW_VERSION)) {
            // Example: new version "2.1" and installed "2.0" give message_1 + " 2.1." + message_2
            // + " 2.0."; message_2 begins with its own space.
            StringBuilder msg = new StringBuilder(128)
                    .append(getString(R.string.new_version_apk_message_1))
                    .append(' ')
                    .append(arguments.get(KEY_NEW_VERSION))
                    .append('.')
                    .append(getString(R.string.new_version_apk_message_2))
                    .append(' ')
                    .append(Utils.getApplicationVersionName(getActivity()))
                    .append('.');
            tvMessage.setText(msg.toString());
        }

        if (arguments.containsKey(KEY_NEW_VERSION_URL)) {
            // Stored for the OK handler.
            url = arguments.getString(KEY_NEW_VERSION_URL);
        }

    }

    @Override
    public void setInteractionHandlers() {
        ibOk.setOnClickListener(v -> {
            String currentVersion = Utils.getApplicationVersionName(getActivity());
            if (currentVersion != null) {
                // Saved before the intent is resolved, so it is recorded on both branches below; a
                // null version name writes nothing.
                MemoryCommunicator.set("PreviousVersion", currentVersion);
            }
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            // resolveActivityInfo returns null when no installed activity can handle ACTION_VIEW
            // for this URI.
            boolean isIntentSafe = (intent.resolveActivityInfo(getActivity().getPackageManager(), 0) != null);
            if (isIntentSafe) {
                redirectUserToDownload(intent);
            } else {
                performNoBrowser();
            }
        });
        ibCancel.setOnClickListener(new NewVersionDismissListener(this));
    }

    /**
     * Only the dialog closes; the activity stays open and no result is sent.
     */
    private void performNoBrowser() {
        Toast.makeText(getContext(), R.string.no_application_available, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Order: launch the viewer, close the dialog, finish the host activity, and then report
     * dialogId with a null result to the host if it is still attached.
     */
    private void redirectUserToDownload(Intent intent) {
        startActivity(intent);
        dismiss();
        getActivity().finish();
        onDialogResult(dialogId, null);
    }
}
