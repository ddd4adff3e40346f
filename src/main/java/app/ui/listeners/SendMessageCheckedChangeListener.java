/*
 * Ties the login field of the send-message screen to a toggle. When checked, the field is disabled
 * and the soft keyboard is hidden. When unchecked, the field is editable again.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.telnelia.view.impl.SendMessageActivity;

public final class SendMessageCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SendMessageActivity activity;

    public SendMessageCheckedChangeListener(SendMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        SendMessageActivity activity = this.activity;

        if (state) {
            // The login field's window token tells the input method manager which window's
            // keyboard to hide.
            activity.etLogin.setEnabled(false);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.etLogin.getWindowToken(), 0);
        } else {
            activity.etLogin.setEnabled(true);
        }
    }

}
