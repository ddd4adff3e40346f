/*
 * Lets the user pick one of two pay types for a group, with the group named by the "group_id"
 * intent extra. bindViews finds the list, title and back button, and setupMenu fills a two-row
 * single-choice list from string resources and checks the row whose text equals the stored value.
 * bindListeners then attaches the row and back handlers. setupMenu reads listView, so bindViews
 * must run first.
 */
package com.telnelia.filters.activities;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.filters.adapters.PayTypeAdapter;
import com.telnelia.view.AnyActivity;

public class PayTypeActivity extends AnyActivity {

	String groupId;

	private ListView listView;

	private TextView titleView;

	private ImageButton backButton;

	private PayTypeAdapter adapter;

	@Override
	protected final void applyTextSize() {
		super.applyTextSize();
		this.titleView.setTextSize(TextSizeHelper.getTextSize());
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.listView = (ListView) findViewById(ResourceIds.list);
		this.titleView = (TextView) findViewById(ResourceIds.title);
		this.backButton = (ImageButton) findViewById(ResourceIds.backButton);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutIds.payTypeActivity;
	}

	@Override
	protected final void setupMenu() {
		super.setupMenu();
		groupId = getIntent().getStringExtra("group_id");
		String orderTypeSecondSelectionName = getResources().getString(StringIds.payTypeSecondSelection);
		String orderTypeFirstSelectionName = getResources()
				.getString(StringIds.payTypeFirstSelection);
		// Row 0 is the second-selection text and row 1 the first, and the checks below rely on
		// that order.
		String[] paytNames = {orderTypeSecondSelectionName,orderTypeFirstSelectionName};
		adapter = new PayTypeAdapter(this, paytNames);
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// For group "7" the key is "7/pay_type_value"; a value matching neither row text leaves
		// nothing checked.
		String selectedPayTypeName = PayTypeActivity.preferences.getValue(groupId
				+ "/pay_type_value");
		if (selectedPayTypeName.equals(orderTypeSecondSelectionName)) {
			listView.setItemChecked(0, true);
		} else if (selectedPayTypeName.equals(orderTypeFirstSelectionName)) {
			listView.setItemChecked(1, true);
		}
	}

	@Override
	protected final void bindListeners() {
		listView.setOnItemClickListener(new PayTypeItemListener(this));
		this.backButton.setOnClickListener(new PayTypeBackListener(this));
	}

	@Override
	protected final void toggleMenu() {
		this.showMenu(ResourceIds.backButton);
	}

	@Override
	protected void onResume() {
		// Rebuilds and redraws the visible rows each time the activity comes back to the
		// foreground.
		super.onResume();
		adapter.notifyDataSetChanged();
		listView.invalidateViews();
	}
}
