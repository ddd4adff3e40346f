/*
 * Base activity that places every subclass screen inside a shared frame with a drawer menu on the
 * start side. setLayout inflates the frame, puts the subclass layout into its content area and
 * keeps the frame's views in a ViewHolder. fillViews then builds the menu on top of that holder.
 * onBackPressed, onKeyDown and onResume use the menu without a null check, so setLayout and
 * fillViews must have run before any of them. The class also shows a dialog for sticky new-version
 * events and subscribes to the filter-reset stream.
 */
package com.telnelia.view;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.handlers.BaseActivityIntCallback;
import app.ui.handlers.MenuFlipClickListener;

import com.telnelia.R;
import com.telnelia.eventbus.network.received.RNewVersionAvailable;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.fragments.dialogues.NewVersionDialogFragment;
import com.telnelia.view.optionsmenu.AbstractMenu;

import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractBaseActivity extends AbstractStatusBarActivity {
	public static final int DEFAULT_FLAGS = 0;
	private static final String LOG_TAG = AbstractBaseActivity.class.getSimpleName();

	/**
	 * Null until initializeMenu runs.
	 */
	public AbstractMenu menu;

	public ViewHolder viewHolder;
	private MenuListener menuListener;

	/**
	 * Does nothing when no listener has been set.
	 */
	private void onAfterMenuFlip() {
		if (menuListener != null) {
			menuListener.doAfterMenuFlip();
		}
	}

	private void onBeforeMenuFlip() {
		if (menuListener != null) {
			menuListener.doBeforeMenuFlip();
		}
	}

	private void showFilterWasResetDialog() {
		showResetDialog(R.string.filter_reset_message);
	}

	/**
	 * Passes the version and link from the event to the dialog as arguments, so the fragment can
	 * read them back after it is recreated.
	 */
	private void showNewVersionAvailableDialog(RNewVersionAvailable event) {
		Bundle bundle = new Bundle();
		bundle.putString(NewVersionDialogFragment.KEY_NEW_VERSION, event.getNewVersion());
		bundle.putString(NewVersionDialogFragment.KEY_NEW_VERSION_URL, event.getNewVersionUrl());
		NewVersionDialogFragment dialog = new NewVersionDialogFragment();
		dialog.setArguments(bundle);
		dialog.show(getSupportFragmentManager(), LOG_TAG);
	}

	private void showResetDialog(int infoMessageId) {
		Bundle bundle = new Bundle();
		bundle.putInt(InfoDialogFragment.KEY_MESSAGE_ID, infoMessageId);

		InfoDialogFragment dialog = new InfoDialogFragment();
		dialog.setArguments(bundle);
		dialog.show(getSupportFragmentManager(), LOG_TAG);
	}

	/**
	 * Two activities compare equal whenever their runtime classes have the same name, whatever
	 * their state.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof AbstractBaseActivity) {
			return getClass().getName().equals(obj.getClass().getName());
		}
		return false;
	}

	@Override
	public void fillViews() {
		initializeMenu();
	}

	public void hideNotification(int id) {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}

	/**
	 * Each call creates a new menu and adds another view to the drawer. open, close and isOpen map
	 * onto the drawer on the start side, and flip calls the listener before and after the base
	 * flip.
	 */
	public void initializeMenu() {
		menu = new AbstractMenu(this) {
			@Override
			public void close() {
				viewHolder.drawerLayout.closeDrawer(Gravity.START);
			}

			@Override
			public void flip() {
				onBeforeMenuFlip();
				super.flip();
				onAfterMenuFlip();
			}

			@Override
			public boolean isOpen() {
				DrawerLayout drawerLayout = viewHolder.drawerLayout;
				// When no view is found for Gravity.START, isDrawerOpen reports closed.
				return drawerLayout.isDrawerOpen(Gravity.START);
			}

			@Override
			public void open() {
				viewHolder.drawerLayout.openDrawer(Gravity.START);
			}
		};
		addStyleableView(menu);
		viewHolder.drawer.addView(menu);
	}

	/**
	 * If the drawer is open, the back press only closes it and is consumed; the default back
	 * behaviour runs only when the drawer is already closed.
	 */
	@Override
	public void onBackPressed() {
		if (menu.closeIfOpen()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * The menu key toggles the drawer, and the key is then still passed to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menu.flip();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Because the event is sticky, it arrives even if it was posted before this activity
	 * registered. Removing it after the dialog is shown stops the same event from opening the
	 * dialog again in the next subscriber.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onNewVersionAvailable(RNewVersionAvailable event) {
		showNewVersionAvailableDialog(event);
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MTCAApplication.currentActivityWasCallOnPause();
	}

	@Override
	public void onResume() {
		MTCAApplication.currentActivityWasCallOnResume();
		super.onResume();
		llStatusBar.setOnClickListener(new MenuFlipClickListener(this));
		menu.expand();
	}

	/**
	 * The two-argument inflate with a non-null root attaches the subclass layout directly to the
	 * content frame.
	 */
	@Override
	public void setLayout() {
		setContentView(R.layout.activity_frame);
		viewHolder = new ViewHolder();
		viewHolder.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		viewHolder.drawer = (ViewGroup) findViewById(R.id.drawer);
		viewHolder.content = (FrameLayout) findViewById(R.id.content);
		getLayoutInflater().inflate(getLayoutId(), viewHolder.content);
	}

	public void setMenuListener(MenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void startActivity(Class<? extends Activity> cls) {
		Intent i = new Intent();
		i.setClass(this, cls);
		startActivity(i);
	}

	/**
	 * If this runs before fillViews, menu is still null and the menu does not subscribe.
	 */
	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
		super.subscribe(subjects, subscriptions);
		subscriptions.add(NetService.getFilterManager().getEFResetObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(BaseActivityIntCallback.INSTANCE));
		if (menu != null) {
			menu.subscribe(subjects, subscriptions);
		}
	}

	public interface MenuListener {
		void doAfterMenuFlip();

		void doBeforeMenuFlip();
	}

	/**
	 * Keeps references to the frame's views so the menu code can reach the drawer without looking
	 * it up again.
	 */
	public static class ViewHolder {
		public FrameLayout content;
		public ViewGroup drawer;
		public DrawerLayout drawerLayout;
	}

}
