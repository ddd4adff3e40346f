/*
 * Lists rating history entries with value, signed change, arrow and a formatted time. Rows are
 * recycled through a ViewHolder stored in the view tag, so each findViewById runs only once per
 * inflated row. Times are printed in GMT with a fixed day-first pattern.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.network.rx.models.RatingHistoryListElement;
import com.telnelia.view.ViewHelper;

import java.util.ArrayList;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RatingHistoryAdapter extends ArrayAdapter<RatingHistoryListElement> {

	/**
	 * Same list handed to ArrayAdapter; getCount and getView read it directly.
	 */
	private final ArrayList<RatingHistoryListElement> items;
	private final LayoutInflater inflater;
	public DateTimeFormatter dateTimeFormatter;

	public RatingHistoryAdapter(Context context, ArrayList<RatingHistoryListElement> data) {
		super(context, 0, data);
		items = data;
		inflater = LayoutInflater.from(context);

		dateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yy HH:mm");
		// Fixes the zone to GMT, so printed times do not follow the device's zone.
		dateTimeFormatter = dateTimeFormatter.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("GMT")));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rating_history_list_item, parent, false);

			holder = new ViewHolder();
			holder.ratingValue = (TextView) convertView.findViewById(R.id.rating);
			holder.dateValue = (TextView) convertView.findViewById(R.id.date);
			holder.delta = (TextView) convertView.findViewById(R.id.delta);
			holder.deltaArrow = (ImageView) convertView.findViewById(R.id.delta_arrow);
			convertView.setTag(holder);
		} else {
			// Recycled views always come from this adapter, so the tag holds a ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}

		RatingHistoryListElement item = items.get(position);

		// Styling runs on every bind so recycled rows follow the current settings.
		ViewHelper.mountTextView(holder.ratingValue);
		ViewHelper.mountTextView(holder.dateValue);
		ViewHelper.mountTextView(holder.delta);

		// A null entry skips the text updates, leaving a recycled row's old values on screen.
		if (item != null) {
			holder.ratingValue.setText(item.getValue());

			// Only negative deltas get the down arrow and print as is, e.g. -3 gives "(-3)"; zero
			// and positive values get the up arrow and a plus sign, e.g. 5 gives "(+5)" and 0
			// gives "(+0)".
			if (Math.signum(item.getDelta()) == -1) {
				holder.deltaArrow.setImageResource(R.drawable.rating_arrow_down);
				holder.delta.setText("(" + item.getDelta() + ")");
			} else {
				holder.deltaArrow.setImageResource(R.drawable.rating_arrow_up);
				holder.delta.setText("(+" + item.getDelta() + ")");
			}
			holder.dateValue.setText(dateTimeFormatter.print(item.getTime()));
		}

		return convertView;
	}

	/**
	 * Holds the row's child views so rebinds skip the lookups.
	 */
	public static class ViewHolder {
		public TextView ratingValue;
		public TextView dateValue;
		public TextView delta;
		public ImageView deltaArrow;
	}

}
