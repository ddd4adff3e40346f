/*
 * Shows a filtered list of sectors as two-column rows: sector text on the left and its driver
 * count on the right. The visible-positions list sets both the row count and which sector each row
 * shows. The same sector index then looks up the driver count, so the caller must keep all three
 * collections in step.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.storage.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class ArrayAdapterTwoColumn extends BaseAdapter {

	/**
	 * Full sector list, indexed by sector index rather than by row position.
	 */
	private final ArrayList<String> sectors;
	/**
	 * Maps each row position to a sector index in the sectors list and the drivers map.
	 */
	private final ArrayList<Integer> visibleSectorsPositions;
	/**
	 * Driver count per sector index; missing keys are allowed and show as a blank cell.
	 */
	private final HashMap<Integer, Integer> driversPerSector;
	private final LayoutInflater layoutInflater;

	public ArrayAdapterTwoColumn(Context context, ArrayList<String> data, ArrayList<Integer> visiblePositions,
			HashMap<Integer, Integer> driversPerSector) {
		this.sectors = data;
		this.visibleSectorsPositions = visiblePositions;
		this.driversPerSector = driversPerSector;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public synchronized int getCount() {
		// Row count comes from the visible positions, not from the full sector list.
		return visibleSectorsPositions.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the row position itself, not the sector string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.sector_item, parent, false);
		}

		TextView sectorValue = (TextView) convertView.findViewById(R.id.first_column);
		TextView driversCountTextView = (TextView) convertView.findViewById(R.id.second_column);

		// Row position maps through the visible list: with visible positions [2, 5], row 1 shows
		// sectors.get(5).
		sectorValue.setText(sectors.get(visibleSectorsPositions.get(position)));
		sectorValue.setTextSize(Settings.getTextSize());
		sectorValue.setTextColor(Settings.getTextColor());

		driversCountTextView.setTextSize(Settings.getTextSize());
		driversCountTextView.setTextColor(Settings.getBlueColor());

		if (Settings.isTextBold()) {
			sectorValue.setTypeface(Typeface.DEFAULT_BOLD);
			driversCountTextView.setTypeface(Typeface.DEFAULT_BOLD);

		} else {
			sectorValue.setTypeface(Typeface.DEFAULT);
			driversCountTextView.setTypeface(Typeface.DEFAULT);
		}

		Integer driversCount = driversPerSector.get(visibleSectorsPositions.get(position));
		// A missing count or a count of 0 both leave the second column empty, so only sectors with
		// drivers show a number.
		if (driversCount == null || driversCount == 0) {
			driversCountTextView.setText("");
		} else {
			driversCountTextView.setText(Integer.toString(driversCount));
		}

		convertView.requestLayout();

		return convertView;
	}

}
