/*
 * Specializes the list dialog to string rows shown by RadioButtonsListAdapter, with one row marked
 * as checked according to KEY_SELECTED_POSITION.
 */
package com.telnelia.ui.fragments.dialogues;

import android.os.Bundle;

import com.telnelia.ui.fragments.dialogues.adapters.AbstractListAdapter;
import com.telnelia.ui.fragments.dialogues.adapters.RadioButtonsListAdapter;

public abstract class AbstractRadioButtonsListDialogFragment extends AbstractListDialogFragment<String> {

    public static final String KEY_SELECTED_POSITION = AbstractRadioButtonsListDialogFragment.class.getSimpleName() + "KeySelectedPosition";

    private int selectedPosition;

    @Override
    public void fillViews(Bundle arguments) {
        // super.fillViews unpacks the arguments, which sets selectedPosition through the override
        // below, and creates the adapter, so the selection can only be applied afterwards.
        super.fillViews(arguments);
        ((RadioButtonsListAdapter) adapter).setSelected(selectedPosition);
    }

    @Override
    public void unpackBundle(Bundle arguments) {
        super.unpackBundle(arguments);
        // Bundle.getInt returns 0 when the key is absent, so the first row is checked by default.
        selectedPosition = arguments.getInt(KEY_SELECTED_POSITION);
    }

    @Override
    public AbstractListAdapter<String> createAdapter() {
        return new RadioButtonsListAdapter(getActivity(), items);
    }
}
