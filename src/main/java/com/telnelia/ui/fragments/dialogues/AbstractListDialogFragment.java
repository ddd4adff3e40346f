/*
 * Shows a titled list in a dialog and reports the tapped row to the host activity. The base
 * class's onCreateView calls findViews, then fillViews, which unpacks the arguments and builds the
 * adapter through the subclass's createAdapter, then setInteractionHandlers. A tap dismisses the
 * dialog and sends either the row position or the matching entry of an optional key list, tagged
 * with dialogId.
 */
package com.telnelia.ui.fragments.dialogues;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telnelia.R;
import com.telnelia.interfaces.IListDialogFragmentContainer;
import com.telnelia.ui.fragments.dialogues.adapters.AbstractListAdapter;
import com.telnelia.view.CustomTextView;

import java.io.Serializable;
import java.util.List;

public abstract class AbstractListDialogFragment<T> extends AbstractDialogFragment implements IListDialogFragmentContainer {


    /**
     * Optional List<Integer> parallel to the items; when present, its entry at the tapped position
     * is reported instead of the position itself.
     */
    public static final String KEY_KEYS = AbstractListDialogFragment.class.getSimpleName() + "KeyKeys";

    public static final String KEY_ITEMS = AbstractListDialogFragment.class.getSimpleName() + "KeyItems";

    public static final String KEY_TITLE = AbstractListDialogFragment.class.getSimpleName() + "TitleText";

    public ListView listView;
    public CustomTextView tvHeader;

    public List<T> items;
    public AbstractListAdapter<T> adapter;
    private List<Integer> keys;
    private String titleText;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    public void findViews(View root) {
        listView = (ListView) root.findViewById(R.id.listview);
        tvHeader = (CustomTextView) root.findViewById(R.id.tv_header);
    }

    @Override
    public void fillViews(Bundle arguments) {
        unpackBundle(arguments);

        adapter = createAdapter();

        listView.setAdapter(adapter);
        tvHeader.setText(titleText);
    }

    @Override
    public void setInteractionHandlers() {
        // Example: with keys [3, 7, 1], a tap on row 1 reports 7; without keys it reports 1. The
        // key list therefore needs an entry for every row.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (keys != null) {
                onListDialogFragmentResult(dialogId, keys.get(position));
            } else {
                onListDialogFragmentResult(dialogId, position);
            }
        });
    }

    @Override
    public void onListDialogFragmentResult(Serializable dialogId, int selectedItem) {
        if(getActivity() != null && getActivity() instanceof IListDialogFragmentContainer) {
            ((IListDialogFragmentContainer)getActivity()).onListDialogFragmentResult(dialogId, selectedItem);
        }
    }

    /**
     * Items and title are required and keys are optional; this runs before createAdapter so that
     * items is already set when the adapter is built.
     */
    public void unpackBundle(Bundle arguments) {
        keys = (List<Integer>) arguments.getSerializable(KEY_KEYS);
        items = (List<T>) arguments.getSerializable(KEY_ITEMS);
        titleText = arguments.getString(KEY_TITLE);

        // The header can be registered here because findViews has already run; it is styled later
        // in onResume.
        addStyleableView(tvHeader);

        // A missing item list or title aborts view creation with a NullPointerException.
        if (items == null || titleText == null) {
            throw new NullPointerException("Bundle for DialogFragment not filled with needed args");
        }
    }

    /**
     * Called from fillViews only after unpackBundle, so items is available.
     */
    public abstract AbstractListAdapter<T> createAdapter();
}
