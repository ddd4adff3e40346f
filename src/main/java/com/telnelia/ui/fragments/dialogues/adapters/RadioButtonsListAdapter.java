/*
 * Lists strings as single-choice rows, each with a radio button. The adapter keeps one selected
 * index and checks only the row at that index each time a row is drawn. setSelected moves the
 * index and redraws the list.
 */
package com.telnelia.ui.fragments.dialogues.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.telnelia.R;
import com.telnelia.view.CustomTextView;

import java.util.List;

public class RadioButtonsListAdapter extends AbstractListAdapter<String> {

    /**
     * Index of the checked row. It starts at 0, so the first row shows as checked until
     * setSelected is called. An index outside the list leaves every row unchecked.
     */
    public int selectedPosition;

    public RadioButtonsListAdapter(Context context, List<String> objects) {
        super(context, objects);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null)
            view = layoutInflater.inflate(R.layout.list_item_dialog_radiobuttons, parent, false);

        CustomTextView textView = (CustomTextView) view.findViewById(R.id.text_view);
        final RadioButton radioButton = (RadioButton) view.findViewById(R.id.check_box);

        textView.applyStyle();
        textView.setText(getItem(position));
        // Recycled views keep their old checked state, so it is set on every bind, not only when
        // the view is inflated.
        radioButton.setChecked(selectedPosition == position);
        return view;
    }

    /**
     * Changing the field alone would not redraw the visible rows; notifyDataSetChanged makes
     * getView run again for them.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
