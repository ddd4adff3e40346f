/*
 * Builds the fixed rows of the home list from a HomeFragmentUIData snapshot. Each position picks
 * its own icon and texts from that object. The secondary text line is hidden whenever it ends up
 * empty, which only the queue row at position 0 can avoid.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.ui.fragments.HomeFragment;
import com.telnelia.view.CustomTextView;

public class MainHomeAdapter extends AbstractStyledBaseAdapter {
	private final HomeFragment.HomeFragmentUIData data;

	public MainHomeAdapter(Context context, HomeFragment.HomeFragmentUIData data) {
		super(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		// Row count comes from the data object, while getView only fills positions 0 to 4.
		return data.getListSize();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than a data item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_main_tab, parent, false);
		}

		ImageView icon = (ImageView) convertView.findViewById(R.id.iv_icon);
		CustomTextView title = (CustomTextView) convertView.findViewById(R.id.tv_title);
		CustomTextView text = (CustomTextView) convertView.findViewById(R.id.tv_info);

		// Styling runs before the texts are set, on every bind, so recycled rows pick up current
		// style settings too.
		title.applyStyle();
		text.applyStyle();

		// Row order: STAND_TO_SECTOR, FILTER, EXTENDED_FILTER, BALANCE, RATING
		if (position == 0) {
			icon.setImageResource(R.drawable.ic_main_sector);
			title.setText(data.getQueueInfoTitle());
			text.setText(data.getQueueInfoText());
		} else if (position == 1) {
			icon.setImageResource(R.drawable.ic_main_filter);
			title.setText(data.getSimpleFilterTitle());
			text.setText("");
		} else if (position == 2) {
			icon.setImageResource(R.drawable.ic_big_filter);
			title.setText(data.getExtendedFilterTitleID());
			text.setText("");
		} else if (position == 3) {
			icon.setImageResource(R.drawable.ic_main_money);
			title.setText(data.getBalanceTitle());
			text.setText("");
		} else if (position == 4) {
			icon.setImageResource(R.drawable.rating_star);
			title.setText(data.getCurrentRatingText());
			text.setText("");
		}

		// Rows 1 to 4 set empty info text, so only row 0 can show its second line, and only when
		// its text is non-empty.
		if (TextUtils.isEmpty(text.getText())) {
			text.setVisibility(View.GONE);
		} else {
			text.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
