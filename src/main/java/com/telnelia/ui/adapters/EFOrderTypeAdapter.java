/*
 * Serves a fixed array of order type labels as single-choice rows. getCount and getItem read the
 * array, because the superclass is constructed without data and its own list stays empty.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnelia.view.ViewHelper;

public class EFOrderTypeAdapter extends ArrayAdapter<String> {

    private final String[] orderChoice;
    private final LayoutInflater layoutInflater;

    public EFOrderTypeAdapter(Context context, int textViewResourceId, final String[] orderChoice) {
        super(context, textViewResourceId);

        this.orderChoice = orderChoice;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View row, final ViewGroup parent) {

        if (null == row) {
            // With a null root the attach flag has no effect, and the call returns the inflated
            // platform row, which is itself a TextView.
            row = this.layoutInflater.inflate(android.R.layout.simple_list_item_single_choice, null, true);
        }

        // Text is set only at positions 0 and 1. A row at any later position keeps whatever text
        // it already had.
        if (position == 0) {
            ((TextView) row).setText(this.orderChoice[0]);

        } else if (position == 1) {
            ((TextView) row).setText(this.orderChoice[1]);
        }
        ViewHelper.mountTextView((TextView) row);

        return row;
    }

    @Override
    public int getCount() {
        return orderChoice.length;
    }

    @Override
    public String getItem(final int position) {
        return orderChoice[position];
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }
}
