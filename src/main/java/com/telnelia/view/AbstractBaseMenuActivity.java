/*
 * Base for screens that show a titled list inside the drawer frame. findViews looks up the list
 * and header, and fillViews then sets the title and the subclass's adapter, so findViews must run
 * first. Row clicks are passed to the subclass controller only while the list is enabled. When the
 * connection state passes the connected filter, a reconnect callback runs on the main thread, and
 * each resume scrolls the list back to the top.
 */
package com.telnelia.view;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.ui.handlers.ConnectedStateFunction;
import app.ui.handlers.ReconnectUiCallback;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import rx.subscriptions.CompositeSubscription;

import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractBaseMenuActivity extends AbstractBaseActivity {

	public static final int DEFAULT_MENU_FLAGS = 0;

	private ListView listView;

	private BaseAdapter adapter;

	private CustomTextView tvHeader;

	/**
	 * Title rule, for example: an id of 0 shows the fully qualified class name, while -1 skips
	 * both branches and leaves the header text unchanged. A null adapter leaves the list without
	 * one.
	 */
	@Override
	public void fillViews() {
		super.fillViews();
		int titleStringID = getTitleStringID();
		if (titleStringID > 0) {
			tvHeader.setText(titleStringID);
		} else if (titleStringID == 0) {
			String className = this.getClass().getName();
			tvHeader.setText(className);
		}
		adapter = getMenuAdapter();
		if (adapter != null) {
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void findViews() {
		super.findViews();
		listView = findViewById(R.id.listview);
		tvHeader = findViewById(R.id.tv_header);
		addStyleableView(tvHeader);
	}

	/**
	 * Builds the rows from a string-array resource, with one menu_item layout per entry.
	 */
	public ArrayAdapterWithEnabledItems getArrayAdapter(int id) {
		return new ArrayAdapterWithEnabledItems(
				AbstractBaseMenuActivity.this,
				R.layout.menu_item, getResources().getStringArray(id));
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_list_generic;
	}

	public abstract BaseAdapter getMenuAdapter();

	/**
	 * Return a negative value to leave the title empty, or 0 to show the
	 * activity class name
	 * 
	 * @return string id of title
	 */
	public abstract int getTitleStringID();

	@Override
	public boolean prepareDataInOnCreate() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		updateUIIfReconnect();
		//call for scrolling the list up
		listView.setSelectionFromTop(0, 0);
	}

	/**
	 * Empty hook, called on every resume before the list scrolls to the top.
	 */
	public void updateUIIfReconnect() {
	}

	/**
	 * A click is dropped when the list is disabled or getController returns null.
	 */
	@Override
	public void setInteractionHandlers() {
		listView.setOnItemClickListener((ac, v, pos, id) -> {
			if (listView.isEnabled() && getController() != null) {
				getController().onItemClick(ac, v, pos, id);
			}
		});
	}

	public abstract AdapterView.OnItemClickListener getController();

	/**
	 * Only connection states accepted by ConnectedStateFunction reach ReconnectUiCallback.
	 */
	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
		super.subscribe(subjects, subscriptions);
		subscriptions.add(NetService.getConnectionManager().getConnectionStateObservable()
				.filter(ConnectedStateFunction.INSTANCE)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ReconnectUiCallback(this)));
	}

}
