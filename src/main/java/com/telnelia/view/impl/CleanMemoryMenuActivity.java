/*
 * Offers to wipe stored orders, messages or both, and asks for confirmation before acting. A tap
 * maps the row position to a DialogID, which travels in the arguments of a YesNoDialogFragment.
 * The answer comes back through onDialogResult with that same ID. Unless the answer is NO, the
 * matching storages are overwritten with empty Orders or Messages objects and the screen closes.
 */
package com.telnelia.view.impl;

import android.os.Bundle;
import android.widget.AdapterView;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.storage.MessagesPersistentStorage;
import com.telnelia.storage.OrdersPersistentStorage;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.model.Orders;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.io.Serializable;

/**
 * This activity creates dialog with the memory cleaning choices
 * Item clicks are handled by an {@link AdapterView.OnItemClickListener}
 */
public class CleanMemoryMenuActivity extends AbstractEnableableItemsMenuActivity implements IDialogFragmentContainer {

    /**
     * Fragment tag for the confirmation dialog.
     */
    private static final String LOG_TAG = CleanMemoryMenuActivity.class.getSimpleName();

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        // Rows come from the clean_memory string array, and their order must match the positions
        // handled in getController.
        return getArrayAdapter(R.array.clean_memory);
    }

    /**
     * Asks for confirmation before removing the chosen data
     */
    @Override
    public AdapterView.OnItemClickListener getController() {
        return (parent, view, position, id) -> {
            DialogID dialogId = null;
            // Positions 0, 1 and 2 map to both, orders only and messages only.
            switch (position) {
                case 0:
                    dialogId = DialogID.ORDERS_AND_MESSAGES;
                    break;
                case 1:
                    dialogId = DialogID.ORDERS;
                    break;
                case 2:
                    dialogId = DialogID.MESSAGES;
                    break;
            }

            Bundle bundleArgs = new Bundle();
            bundleArgs.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, R.string.remove_ensuring);
            // Stored so onDialogResult can tell which choice was confirmed.
            bundleArgs.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, dialogId);
            YesNoDialogFragment dialogFragment = new YesNoDialogFragment();
            dialogFragment.setArguments(bundleArgs);
            dialogFragment.show(getSupportFragmentManager(), LOG_TAG);

        };
    }

    /**
     * Activity implements this method realised by IDialogFragmentContainer interface. Method is called when button is clicked in {@link AbstractStyledDialogFragment} dialog
     */
    @Override
    public void onDialogResult(Serializable dialogId, Serializable buttonID) {
        // Enum constants are single instances, so comparing references works here; any answer
        // other than NO goes on to the wipe.
        if (buttonID == YesNoDialogFragment.YesNoEnum.NO) {
            return;
        }
        switch ((DialogID) dialogId) {
            case ORDERS_AND_MESSAGES:
                // Writing a new empty Orders replaces what was stored, and that is how the data is
                // cleared.
                new OrdersPersistentStorage().write(new Orders());
                new MessagesPersistentStorage().write(new Messages());
                break;
            case ORDERS:
                new OrdersPersistentStorage().write(new Orders());
                break;
            case MESSAGES:
                new MessagesPersistentStorage().write(new Messages());
                break;
        }
        // Closes after any confirmed wipe; on NO the method has already returned and the screen
        // stays open.
        finish();
    }

    /**
     * getter set new title of actionBar
     */
    @Override
    public int getTitleStringID() {
        return R.string.title_clean_memory;
    }

    /**
     * Disables the search request
     *
     * @return false
     */
    @Override
    public boolean onSearchRequested() {
        return false;
    }

    /**
     * As an enum it is Serializable, which lets it travel through the dialog's Bundle and come
     * back unchanged.
     */
    public enum DialogID {ORDERS_AND_MESSAGES, ORDERS, MESSAGES}
}
