/*
 * Stateless confirm handler for a dialog that queues, through SocketWriter, an empty request
 * carrying the ATTACK_ALARM packet number.
 */
package app.view.optionsmenu.listeners;

import android.content.DialogInterface;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;

public final class OptionsOkDialogListener
        implements DialogInterface.OnClickListener {

    public static final OptionsOkDialogListener
            instance = new OptionsOkDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button id are not used, and this handler does not close the dialog
        // itself.
        SocketWriter.addRequest(new TEmptyModel(PacketNumbers.ATTACK_ALARM));
    }
}
