/*
 * Same drawer-menu base activity as the holder-based one, but the frame's views come from a
 * generated data binding instead of findViewById lookups. setLayout creates mainBinding, and
 * initializeMenu, called from fillViews, reaches the drawer and its container through that
 * binding. So setLayout must run before fillViews, and fillViews before onBackPressed, onKeyDown
 * or onResume, which use the menu without a null check. Sticky new-version events open a dialog
 * and are then removed, and the filter-reset stream is handled on the main thread.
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

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.handlers.BaseActivityNDIntCallback;
import app.ui.handlers.MenuFlipNDClickListener;

import com.telnelia.R;
import com.telnelia.databinding.ActivityFrameBinding;
import com.telnelia.eventbus.network.received.RNewVersionAvailable;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.NewVersionDialogFragment;
import com.telnelia.view.optionsmenu.AbstractMenu;

import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractBaseActivityND extends AbstractStatusBarActivity {
	public static final int DEFAULT_FLAGS = 0;
	private static final String LOG_TAG = AbstractBaseActivityND.class.getSimpleName();

	/**
	 * Null until initializeMenu runs.
	 */
	public AbstractMenu menu;

	private MenuListener menuListener;

	/**
	 * Null until setLayout runs; every drawer call made by the menu goes through it.
	 */
	public ActivityFrameBinding mainBinding;
	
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

	/**
	 * The version and link travel as fragment arguments, so the dialog can read them back after it
	 * is recreated.
	 */
	private void showNewVersionAvailableDialog(RNewVersionAvailable event) {
		Bundle bundle = new Bundle();
		bundle.putString(NewVersionDialogFragment.KEY_NEW_VERSION, event.getNewVersion());
		bundle.putString(NewVersionDialogFragment.KEY_NEW_VERSION_URL, event.getNewVersionUrl());
		NewVersionDialogFragment dialog = new NewVersionDialogFragment();
		dialog.setArguments(bundle);
		dialog.show(getSupportFragmentManager(), LOG_TAG);
	}

	/**
	 * Equal whenever the runtime class names match, whatever the instances' state.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof AbstractBaseActivityND) {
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
	 * Each call builds a fresh menu and adds it to the drawer container. flip wraps the base
	 * toggle between the two listener callbacks.
	 */
	public void initializeMenu() {
		menu = new AbstractMenu(this) {
			@Override
			public void close() {
				mainBinding.drawerLayout.closeDrawer(Gravity.START);
			}

			@Override
			public void flip() {
				onBeforeMenuFlip();
				super.flip();
				onAfterMenuFlip();
			}

			@Override
			public boolean isOpen() {
				DrawerLayout drawerLayout = mainBinding.drawerLayout;
				// When no view is found for Gravity.START, isDrawerOpen reports closed.
				return drawerLayout.isDrawerOpen(Gravity.START);
			}

			@Override
			public void open() {
				mainBinding.drawerLayout.openDrawer(Gravity.START);
			}
		};
		addStyleableView(menu);
		mainBinding.drawer.addView(menu);
	}

	/**
	 * A press that closes an open drawer is consumed; otherwise the default back handling runs.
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
	 * The menu key toggles the drawer but is still passed on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menu.flip();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Removing the sticky event after the dialog is shown stops it from being delivered again to
	 * later subscribers.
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
		llStatusBar.setOnClickListener(new MenuFlipNDClickListener(this));
		menu.expand();
	}

	@Override
	public void setLayout() {
		// sets the content view, then binds the views it added to the window's content frame
		mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_frame, null);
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
	 * A menu that does not exist yet, because fillViews has not run, is skipped and not
	 * subscribed.
	 */
	@Override
	public void subscribe(DataSubjects subjects, CompositeSubscription subscriptions) {
		super.subscribe(subjects, subscriptions);
		subscriptions.add(NetService.getFilterManager().getEFResetObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(BaseActivityNDIntCallback.INSTANCE));
		if (menu != null) {
			menu.subscribe(subjects, subscriptions);
		}
	}

	public interface MenuListener {
		void doAfterMenuFlip();

		void doBeforeMenuFlip();
	}


}
