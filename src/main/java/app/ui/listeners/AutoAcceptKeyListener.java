/*
 * Passes every key event from a dialog on to the auto-accept handler of the open/close menu
 * screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.telnelia.view.impl.OpenCloseMenuActivity;

public final class AutoAcceptKeyListener implements DialogInterface.OnKeyListener {

    public final OpenCloseMenuActivity.HandlerAutoAccept handler;

    public AutoAcceptKeyListener(OpenCloseMenuActivity.HandlerAutoAccept handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        this.handler.onDialogKey(dialog, keyCode, event);
        // Returning false leaves the event unconsumed, so the dialog still runs its own default
        // key handling after the handler.
        return false;
    }

}
