/*
 * Lists all messages grouped by calendar day in an expandable list that is kept fully expanded.
 * Each messages emission is regrouped by the static processMessagesUpdate. Because map comes
 * before observeOn, grouping and sorting run on the emitting thread and only the list swap runs on
 * the main thread. Tapping a message opens MessageActivity with its key, and back either closes
 * the menu or opens MainHomeActivity.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.UIUtils;
import com.telnelia.ui.adapters.MessagesExpandableAdapter;
import com.telnelia.ui.adapters.model.DatedItemsGroup;
import com.telnelia.ui.comparators.DatedItemsGroupComparator;
import com.telnelia.ui.comparators.MessagesListChildComparator;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.MainHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MessagesListActivity extends AbstractBaseActivity {
	public ExpandableListView expandableListView;
	public MessagesExpandableAdapter adapter;
	/**
	 * The adapter holds this same list instance; onMessagesUpdate refills it in place, so the
	 * adapter sees new data after notifyDataSetChanged.
	 */
	public ArrayList<DatedItemsGroup<Message>> groups = new ArrayList<>();
	private CustomTextView tvHeader;

	/**
	 * Buckets messages by the start of their day, labels each bucket as dd.MM.yyyy, then sorts the
	 * items inside each bucket and finally the buckets. Example: messages at 10:00 and 18:00 on
	 * one day share one key and land in one group. An empty message list gives an empty result.
	 */
	public static ArrayList<DatedItemsGroup<Message>> processMessagesUpdate(Messages messages) {
		DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy");
		Map<DateTime, DatedItemsGroup<Message>> m = new HashMap<>();
		ArrayList<Message> items = messages.getItems();
		for (Message item : items) {
			try {
				// withTimeAtStartOfDay() moves the instant to the start of its day in the default
				// zone, so all messages of one day give equal DateTime keys.
				DateTime itemDate = new DateTime(item.getDateLong()).withTimeAtStartOfDay();
				DatedItemsGroup<Message> group = m.get(itemDate);
				if (group == null) {
					group = new DatedItemsGroup<>(itemDate, formatter.print(itemDate));
					m.put(itemDate, group);
				}
				group.getItems().add(item);
			} catch (IllegalFieldValueException e) {
				// Logs the error text and raw timestamp, then rethrows, so the failure still
				// reaches the stream.
				FirebaseCrashlytics.getInstance().log("e.getMessage(): " + e.getMessage());
				FirebaseCrashlytics.getInstance().log("item.getDateLong(): " + item.getDateLong());
				throw e;
			}
		}

		// Despite its name, this is the ordered list of groups that is returned.
		ArrayList<DatedItemsGroup<Message>> map = new ArrayList<>(m.size());

		MessagesListChildComparator comparator = new MessagesListChildComparator();

		for (DatedItemsGroup<Message> group : m.values()) {
			Collections.sort(group.getItems(), comparator);
		}

		map.addAll(m.values());
		Collections.sort(map, new DatedItemsGroupComparator());
		return map;
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_expandable_list_generic;
	}

	@Override
	public void fillViews() {
		super.fillViews();
		tvHeader.setText(R.string.title_messages);
		adapter = new MessagesExpandableAdapter(this, groups);
		expandableListView.setAdapter(adapter);

		UIUtils.expandAndBlockAllGroupsInExpandableListView(expandableListView);
	}

	@Override
	public void findViews() {
		super.findViews();
		expandableListView = findViewById(R.id.listview);
		addStyleableView((CustomTextView) findViewById(R.id.tv_empty));
		addStyleableView(tvHeader = findViewById(R.id.tv_header));
	}

	@Override
	public void setInteractionHandlers() {
		expandableListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
			// The positions index straight into groups, which is the list the adapter displays.
			Message message = groups.get(groupPosition).getItems().get(childPosition);
			Intent intent = new Intent(MessagesListActivity.this, MessageActivity.class);
			intent.putExtra("data", message.getKey());
			startActivity(intent);
			return true;
		});
	}

	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
		super.subscribe(subjects, subscriptions);
		subscriptions.add(subjects.getMessagesObservable()
			.map(MessagesListActivity::processMessagesUpdate)
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(this::onMessagesUpdate));
	}

	public void onMessagesUpdate(ArrayList<DatedItemsGroup<Message>> data) {
		groups.clear();
		groups.addAll(data);
		adapter.notifyDataSetChanged();
		UIUtils.expandAndBlockAllGroupsInExpandableListView(expandableListView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is not passed to super. It closes the menu if one is open, otherwise it starts
		// MainHomeActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!menu.closeIfOpen()) {
				startActivity(new Intent(MessagesListActivity.this, MainHomeActivity.class));
			}

			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
