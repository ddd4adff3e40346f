package app.view.optionsmenu.listeners;

import android.content.DialogInterface;

import app.common.actions.ActionDispatcher;

public final class OptionsOkDialogListener
        implements DialogInterface.OnClickListener {

    public static final OptionsOkDialogListener
            instance = new OptionsOkDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActionDispatcher.dispatch(29);
    }
}
