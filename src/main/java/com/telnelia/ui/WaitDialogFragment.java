/*
 * Shows a progress dialog whose message and cancellable flag are passed in as fragment arguments.
 * The dialog is built from those arguments in onCreateDialog and shown under a fixed tag.
 */
package com.telnelia.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.DialogFragment;

import com.telnelia.R;

public class WaitDialogFragment extends DialogFragment {

    /**
     * This overload uses the wait string as the message and makes the dialog non-cancellable.
     */
    public static WaitDialogFragment newInstance(Context context) {
        return newInstance(context.getString(R.string.wait), false);
    }

    public static WaitDialogFragment newInstance(String msgTxt, boolean isCancellable) {
        // The values go into the arguments Bundle rather than fields, so onCreateDialog can still
        // read them when the fragment is recreated.
        Bundle args = new Bundle();
        args.putString(MSG, msgTxt);
        args.putBoolean(CANCELLABLE, isCancellable);
        WaitDialogFragment f = new WaitDialogFragment();
        f.setArguments(args);
        return f;
    }
    public static final String TAG = WaitDialogFragment.class.getName();

    public static final String MSG = "MSG";
    public static final String CANCELLABLE = "CANCELLABLE";

    /**
     * Dismisses the dialog if it is added and not hidden.
     */
    public void dismissIfVisible() {
        if (isAdded() && !isHidden()) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        if (arguments != null) {
            progressDialog.setMessage(arguments.getString(MSG));
            // The flag is set on both the dialog and the fragment so that back presses and outside
            // touches follow the same rule. With null arguments the dialog keeps its defaults.
            progressDialog.setCancelable(arguments.getBoolean(CANCELLABLE));
            setCancelable(arguments.getBoolean(CANCELLABLE));
        }

        return progressDialog;
    }

    public void show(FragmentManager fm) {
        // Showing under the class-name TAG lets callers find the fragment again with
        // findFragmentByTag.
        show(fm, TAG);
    }
}
