/*
 * A radio-button list dialog for choosing an external navigator that can be dismissed with back or
 * an outside touch. getDefaultArguments builds the argument bundle from ExternalNavigators' menu
 * items, so a tap reports the item's map key rather than its row.
 */
package com.telnelia.ui.fragments.dialogues;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnelia.R;
import com.telnelia.util.ExternalNavigators;
import com.telnelia.util.ExternalNavigatorsSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MapNavigationDialogFragment extends AbstractRadioButtonsListDialogFragment {

    private ExternalNavigators externalNavigators = new ExternalNavigators();

    /**
     * Keys and titles are copied from the same LinkedHashMap, so their orders match. The checked
     * row is the index of the type's ordinal among the keys: keys [0, 2, 3] with ordinal 2 give
     * position 1, and an ordinal not among the keys gives -1. addNautitech is passed through to
     * getMenuItems unchanged.
     */
    public Bundle getDefaultArguments(Context context, ExternalNavigatorsSource.NaviType type, boolean addNautitech) {

        Bundle result = new Bundle();

        LinkedHashMap<Integer, String> menuItems = externalNavigators.getMenuItems(context, addNautitech);
        List<Integer> indexes = new ArrayList<>(menuItems.keySet());
        List<String> titles = new ArrayList<>(menuItems.values());
        result.putSerializable(KEY_KEYS, (Serializable) indexes);
        result.putSerializable(KEY_ITEMS, (Serializable) titles);
        result.putInt(KEY_SELECTED_POSITION, indexes.indexOf(type.ordinal()));
        result.putString(KEY_TITLE, context.getString(R.string.map_title_dialog));
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which had turned cancelation off.
        setCancelable(true);
        return res;
    }
}
