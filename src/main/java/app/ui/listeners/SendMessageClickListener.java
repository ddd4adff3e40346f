/*
 * Builds a text message from the send-message screen, queues it on the socket writer and opens the
 * home screen. The addressee is "0" when the first radio button is checked; otherwise it is the
 * login the user typed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TMessageModel;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.SendMessageActivity;

import java.util.Objects;

public final class SendMessageClickListener implements View.OnClickListener {
    public final SendMessageActivity activity;

    public SendMessageClickListener(SendMessageActivity sendMessageActivity) {
        this.activity = sendMessageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SendMessageActivity sendMessageActivity = this.activity;
        Objects.requireNonNull(sendMessageActivity);
        TMessageModel tMessageModel = new TMessageModel();
        // The first radio child selects the "0" addressee, and the typed login is then ignored.
        if (((RadioButton) sendMessageActivity._radioGroup.getChildAt(0)).isChecked()) {
            tMessageModel.setAddresseeLogin("0");
        } else {
            tMessageModel.setAddresseeLogin(sendMessageActivity.etLogin.getText().toString());
        }
        // The message text is taken as typed, with no trimming or empty check, so an empty message
        // is still queued.
        tMessageModel.setMessage(sendMessageActivity.etMessage.getText().toString());
        SocketWriter.addRequest(tMessageModel);
        sendMessageActivity.startActivity(new Intent(sendMessageActivity, MainHomeActivity.class));
    }
}
