/*
 * Hosts the main screen as a ViewPager of three or four tab fragments and keeps its tab indicator,
 * side menu and settings in step with it. setupViewPager builds the tab list through
 * setupFragmentClassesList and then either creates the pager adapter or refreshes it. The page
 * listener adds or removes a scroll-to-top menu item for each tab. Static flags for full screen,
 * the home-tab reset and digit display belong to the class rather than one instance, so a
 * restarted activity reapplies them. Each onResume compares stored settings with current ones to
 * rebuild the pager or restart the activity, and may then ask the user to turn on high-accuracy
 * location.
 */
package com.telnelia.view.impl;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import com.telnelia.R;
import com.telnelia.eventbus.fragments.main.EFUpdateTitle;
import com.telnelia.eventbus.ui.UIScrollEtherOrderListToTop;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.interfaces.IListDialogFragmentContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.startdialog.WhatsNewDialogMaker;
import com.telnelia.storage.startdialog.WhatsNewInformer;
import com.telnelia.ui.ViewPagerIndicator;
import com.telnelia.ui.fragments.FragmentClassHelper;
import com.telnelia.ui.fragments.HomeFragment;
import com.telnelia.ui.fragments.OrdersAllFragment;
import com.telnelia.ui.fragments.OrdersColdFragment;
import com.telnelia.ui.fragments.OrdersHotFragment;
import com.telnelia.ui.fragments.ViewOrderFragment;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.MainHomePagerAdapter;
import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.MenuItem;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.ThreadMode;

public class MainHomeActivity extends AbstractBaseActivity implements
		IListDialogFragmentContainer, IDialogFragmentContainer {

	/**
	 * Ordinals serve as item ids within the HOME menu group: TOGGLE_TAB_INDICATOR_VISIBILITY is 0
	 * and SCROLL_UP is 1, so reordering the constants changes which items getChild and removeChild
	 * find.
	 */
	public static enum HomeItem {
		TOGGLE_TAB_INDICATOR_VISIBILITY,
		SCROLL_UP;
	}
	
	/**
	 * Identifies tabs apart from their pager position; which constants appear depends on
	 * isEtherTogether (ETHER_ALL versus ETHER_HOT and ETHER_COLD).
	 */
	public static enum MainTabsEnum {
		HOME, ETHER_ALL, ETHER_HOT, ETHER_COLD, CURRENT_ORDER
	}

	/**
	 * One-shot request to jump to the first tab, consumed and reset by the next onResume; static
	 * so callers can set it without an instance.
	 */
	private static boolean isSetHomeTab;

	/**
	 * Last digits-in-tabs setting seen, compared against Settings in handleSettingsToReloadView;
	 * it starts false, so a true setting triggers a pager rebuild on the first resume.
	 */
	private static boolean isDigitsInTabs;

	/**
	 * Ether layout the current tab list was built with; refreshed from Settings in setupViewPager.
	 */
	private boolean isEtherTogether;

	/**
	 * Whether the tab indicator is hidden; static so the choice survives restarts and is reapplied
	 * in onCreate.
	 */
	private static boolean isFullScreen = false;

	private MainHomePagerAdapter viewPagerAdapter;

	/**
	 * Tab descriptors in pager order, so an index from viewPager.getCurrentItem() maps straight to
	 * its entry.
	 */
	private ArrayList<FragmentClassHelper> fragmentClassesList;

	/**
	 * Snapshots taken in onCreate; a mismatch found on resume restarts the activity.
	 */
	private boolean isThemeDark;
	private boolean isNewEtherDesign;

	private ViewPager viewPager;

	public ViewPagerIndicator viewPagerIndicator;

	/**
	 * Holds the GPS-check subscription; cleared in onPause so its callback cannot fire while the
	 * activity is paused.
	 */
	private final CompositeSubscription compositeDisposable = new CompositeSubscription();

	public WhatsNewDialogMaker whatsNewDialogMaker;

	public WhatsNewInformer whatsNewInformer;

	public static void setIsSetHomeTab(boolean value) {
		isSetHomeTab = value;
	}

	@Override
	public void onListDialogFragmentResult(Serializable key, int value) {
		// Only the map-navigation choice is handled: its selected index is pushed to the shared
		// subject, and any other key is ignored.
		if ("com.telnelia.ui.activities.ViewMyOrderActivity.RESULT_MAP_NAVIGATION".equals(key)) {
			NetService.getDataSubjects().getCheckedMapNavigationSubject()
					.onNext(value);
		}
	}

	@Override
	public void onDialogResult(Serializable key, Serializable value) {
		// All plain dialog results go to the what's-new dialog maker, which must already be
		// injected.
		whatsNewDialogMaker.onDialogResult(key, value);
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_main;
	}

	@Override
	public boolean prepareDataInOnCreate() {
		return true;
	}

	@Override
	public void findViews() {
		super.findViews();
		viewPagerIndicator = (ViewPagerIndicator) findViewById(R.id.pagerindicator);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	@Override
	public void fillViews() {
		super.fillViews();
		setupViewPager();
	}

	@Override
	public void setInteractionHandlers() {
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		viewPagerIndicator.applyStyle();
	}

	@Override
	public void initializeMenu() {
		super.initializeMenu();

		final ArrayList<MenuItem> menuItems = new ArrayList<>();
		// Shared by both branches; it reads isFullScreen at click time, not when the menu is
		// built, to decide which way to switch.
		final AbstractMenu.ChildListener changeDisplaySizeAction = () -> {
			if (isFullScreen) {
				doMinimizeScreen();
			} else {
				doFullScreen();
			}
		};
		if (isFullScreen) {
			menuItems.add(new MenuItem(
					getString(R.string.options_menu_change_display_size_1), R.drawable.ic_sidebar_hide_tabs, HomeItem.TOGGLE_TAB_INDICATOR_VISIBILITY.ordinal(),
					changeDisplaySizeAction));
		} else {
			menuItems.add(new MenuItem(
					getString(R.string.options_menu_change_display_size_2), R.drawable.ic_sidebar_show_tabs, HomeItem.TOGGLE_TAB_INDICATOR_VISIBILITY.ordinal(),
					changeDisplaySizeAction));
		}

		// The toggle goes into the HOME group under id 0; doFullScreen and doMinimizeScreen later
		// fetch it by the same group and id to change its caption and icon.
		menu.addChildren(AbstractMenu.ItemType.HOME.getPosition(), menuItems);
	}

	/**
	 * Hides the tab indicator and switches the toggle item to the caption and icon for showing
	 * tabs again; doMinimizeScreen does the exact inverse.
	 */
	private void doFullScreen() {
		final MenuItem menuItem = menu.getChild(AbstractMenu.ItemType.HOME.getPosition(), HomeItem.TOGGLE_TAB_INDICATOR_VISIBILITY.ordinal());
		menuItem.setCaption(getString(R.string.options_menu_change_display_size_2));
		menuItem.setImageResourceId(R.drawable.ic_sidebar_show_tabs);
		viewPagerIndicator.setVisibility(View.GONE);
		isFullScreen = true;
	}

	private void doMinimizeScreen() {
		final MenuItem menuItem = menu.getChild(AbstractMenu.ItemType.HOME.getPosition(), HomeItem.TOGGLE_TAB_INDICATOR_VISIBILITY.ordinal());
		menuItem.setCaption(getString(R.string.options_menu_change_display_size_1));
		menuItem.setImageResourceId(R.drawable.ic_sidebar_hide_tabs);
		viewPagerIndicator.setVisibility(View.VISIBLE);
		isFullScreen = false;
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			viewPagerIndicator.setCurrentItem(position);
			// Closes the side menu so it is not left open over a different tab.
			menu.closeIfOpen();
			final MainTabsEnum tabEnum = getCurrentTabEnum();
			// Scroll-to-top only applies to order lists, so it is removed on HOME and
			// CURRENT_ORDER and added through addOrSetChild on each visit to one of the three
			// ether tabs.
			if (MainTabsEnum.HOME == tabEnum || MainTabsEnum.CURRENT_ORDER == tabEnum) {
				menu.removeChild(AbstractMenu.ItemType.HOME.getPosition(), HomeItem.SCROLL_UP.ordinal());
			} else if (MainTabsEnum.ETHER_ALL == tabEnum || MainTabsEnum.ETHER_HOT == tabEnum || MainTabsEnum.ETHER_COLD == tabEnum) {
				menu.addOrSetChild(AbstractMenu.ItemType.HOME.getPosition(),
						new MenuItem(getString(R.string.option_menu_list_on_top), R.drawable.ic_sidebar_up, HomeItem.SCROLL_UP.ordinal(),
								() -> scrollCurrentEtherOrderListToTop())
                );
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only closes the side menu and returns false without calling super, so the base
		// class never receives the back key-down event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			menu.closeIfOpen();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((MTCAApplication) MTCAApplication.getApplication()).getWhatsNewComponent().inject(this);
		super.onCreate(savedInstanceState);
		// These snapshots are what handleSettingsToReloadView compares against on each resume.
		isThemeDark = Settings.isThemeDark();
		isNewEtherDesign = Settings.isNewDesign();
		// Reapplies the static full-screen mode, for example after a theme change restarted the
		// activity.
		if (isFullScreen) {
			doFullScreen();
		} else {
			doMinimizeScreen();
		}
		// Treats the launching intent like a new one, so an order id extra opens the CURRENT_ORDER
		// tab on a fresh start too.
		onNewIntent(getIntent());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 100 is the one passed to startResolutionForResult in showNeedGPSDialog; whatever
		// the user chose, the flag is cleared so the location prompt is not offered again on later
		// resumes.
		if (requestCode == 100) {
			MemoryCommunicator.set("showEnableGPSDialog", false);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/*
	 * when you anabling or disabling display digits in tab or another property
	 * we need to show MainHomeActivity again for fill viewPager from beggining
	 */
	private void handleSettingsToReloadView() {
		// A theme change restarts the activity; the return skips the remaining checks, which run
		// again when the new instance resumes.
		if (isThemeDark != Settings.isThemeDark()) {
			isThemeDark = !isThemeDark;
			Intent intent = new Intent(MTCAApplication.getApplication(), MainHomeActivity.class);
			finish();
			startActivity(intent);
			return;
		}
		// A change in digits or ether layout is handled in place by rebuilding the tab list and
		// refreshing the adapter, without a restart.
		if (isDigitsInTabs != Settings.isIsDigitsInTabs() || isEtherTogether != Settings.isEtherTogether()) {
			isDigitsInTabs = Settings.isIsDigitsInTabs();
			isEtherTogether = Settings.isEtherTogether();
			setupViewPager();
		} else {
			if (isDigitsInTabs != Settings.isIsDigitsInTabs()) {
				isDigitsInTabs = !isDigitsInTabs;
				Intent intent = new Intent(MTCAApplication.getApplication(), MainHomeActivity.class);
				finish();
				startActivity(intent);
			}
			if (isEtherTogether != Settings.isEtherTogether()) {
				isEtherTogether = !isEtherTogether;
				Intent intent = new Intent(MTCAApplication.getApplication(), MainHomeActivity.class);
				finish();
				startActivity(intent);
			}
			// A changed new-design setting restarts the activity.
			if (isNewEtherDesign != Settings.isNewDesign()) {
				isNewEtherDesign = !isNewEtherDesign;
				Intent intent = new Intent(MTCAApplication.getApplication(), MainHomeActivity.class);
				finish();
				startActivity(intent);
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Consumes the one-shot home-tab request set through setIsSetHomeTab.
		if (isSetHomeTab) {
			viewPagerIndicator.setCurrentItem(0);
			isSetHomeTab = false;
		}
		handleSettingsToReloadView();
		showEnableGPSIfNeeded();
		// handleSettingsToReloadView may have called finish(), and in that case the what's-new
		// dialog is not started on the finishing instance.
		if(!isFinishing()) {
			whatsNewDialogMaker.startWhatsNew(getSupportFragmentManager());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the what's-new flow and drops pending subscriptions; onResume starts both again,
		// so each resume and pause pair is balanced.
		whatsNewDialogMaker.stopWhatsNew();
		this.compositeDisposable.clear();
	}
	
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventUpdateTitle(EFUpdateTitle eventUpdateTitle) {
	    // Runs on the main thread because it changes the indicator's views; the event names the
	    // tab and the count to show in its title.
	    viewPagerIndicator.updateTabTitles(eventUpdateTitle.getTabEnum(), eventUpdateTitle.getCount());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents carrying an order id switch tabs; setIntent makes this intent the one
		// getIntent returns afterwards.
		if (intent.hasExtra("OrderFragment.KeyMyOrderID")) {
			setIntent(intent);
			selectFragment(MainTabsEnum.CURRENT_ORDER);
		}
	}

	/**
	 * Finds the tab's position in the current list and feeds it to the page listener, reusing the
	 * swipe path so the indicator and menu update; if the tab is absent, nothing happens.
	 */
	private void selectFragment(MainTabsEnum tab) {
		for (FragmentClassHelper fch : fragmentClassesList) {
			if (tab == fch.getTabEnum()) {
				pageChangeListener.onPageSelected(fch.getPosition());
			}
		}
	}

	private void setupViewPager() {
		// Read first because setupFragmentClassesList branches on it.
		isEtherTogether = Settings.isEtherTogether();
		viewPagerIndicator.initStringHeadersOfTabs();
		viewPagerIndicator.setTheme(Settings.isThemeDark());
		setupFragmentClassesList();
		// The adapter and the indicator binding are created once; later calls, as from
		// handleSettingsToReloadView, only notify them that the list changed.
		if (viewPagerAdapter == null) {
			viewPagerAdapter = new MainHomePagerAdapter(
					getSupportFragmentManager(), fragmentClassesList);
			viewPager.setAdapter(viewPagerAdapter);
			// Keeps three pages on each side alive, so with at most four tabs no tab fragment is
			// destroyed while swiping.
			viewPager.setOffscreenPageLimit(3);
			viewPagerIndicator.setViewPager(viewPager);
		} else {
			viewPagerAdapter.notifyDataSetChanged();
			viewPagerIndicator.notifyDataSetChanged();
		}

	}

	private List<FragmentClassHelper> setupFragmentClassesList() {
		// The same list object is cleared and refilled rather than replaced, so the reference
		// given to the adapter at creation is the one that gets the new tabs.
		if (fragmentClassesList == null) {
			fragmentClassesList = new ArrayList<>(5);
		} else {
			fragmentClassesList.clear();
		}

		FragmentClassHelper fch = new FragmentClassHelper();
		fch.setTabEnum(MainTabsEnum.HOME);
		fch.setPosition(0);
		fch.setFragmentClass(HomeFragment.class);
		fch.setTitle(viewPagerIndicator.getHomeTitle());
		fragmentClassesList.add(fch);

		// Together: HOME 0, ETHER_ALL 1, CURRENT_ORDER 2. Separate: HOME 0, ETHER_HOT 1,
		// ETHER_COLD 2, CURRENT_ORDER 3. Positions match insertion order, which getCurrentTabEnum
		// relies on.
		if (isEtherTogether) {
			// ether
			FragmentClassHelper fch2 = new FragmentClassHelper();
			fch2.setTabEnum(MainTabsEnum.ETHER_ALL);
			fch2.setPosition(1);
			fch2.setFragmentClass(OrdersAllFragment.class);
			fch2.setTitle(viewPagerIndicator.getAllOrdersTitle());
			fragmentClassesList.add(fch2);

			FragmentClassHelper fch3 = new FragmentClassHelper();
			fch3.setTabEnum(MainTabsEnum.CURRENT_ORDER);
			fch3.setPosition(2);

			fch3.setFragmentClass(ViewOrderFragment.class);
			fch3.setTitle(viewPagerIndicator.getMessageAndOrdersTitle());
			fragmentClassesList.add(fch3);
		} else {
			// ether
			fch = new FragmentClassHelper();
			fch.setTabEnum(MainTabsEnum.ETHER_HOT);
			fch.setPosition(1);
			fch.setFragmentClass(OrdersHotFragment.class);
			fch.setTitle(viewPagerIndicator.getHotOrdersTitle());
			fragmentClassesList.add(fch);

			fch = new FragmentClassHelper();
			fch.setTabEnum(MainTabsEnum.ETHER_COLD);
			fch.setPosition(2);
			fch.setFragmentClass(OrdersColdFragment.class);
			fch.setTitle(viewPagerIndicator.getColdOrdersTitle());
			fragmentClassesList.add(fch);

			// current order
			fch = new FragmentClassHelper();
			fch.setTabEnum(MainTabsEnum.CURRENT_ORDER);
			fch.setPosition(3);
			fch.setFragmentClass(ViewOrderFragment.class);
			fch.setTitle(viewPagerIndicator.getMessageAndOrdersTitle());
			fragmentClassesList.add(fch);
		}
		return fragmentClassesList;
	}
	
	private MainTabsEnum getCurrentTabEnum() {
	    // Valid only while the pager's current index lies within the list; an index past its end
	    // makes ArrayList.get throw.
	    return fragmentClassesList.get(viewPager.getCurrentItem()).getTabEnum();
	}
	
	private void showEnableGPSIfNeeded() {
		// Nothing happens unless the shared showEnableGPSDialog flag is true; onActivityResult
		// clears it after the prompt.
		if (!MemoryCommunicator.getBoolean("showEnableGPSDialog")) {
			return;
		}

		// The data subjects must exist and report the GPS module on; the prompt then waits for the
		// news list and is shown only when that list is empty, so it does not appear while there
		// are what's-new items.
		if (NetService.getDataSubjects() != null && NetService.getDataSubjects().getGPSModuleState()) {
			this.compositeDisposable.add(this.whatsNewInformer.getNewsList()
	        		.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
	        		.subscribe(news -> {
	    				if (news.isEmpty()) {
	    					showNeedGPSDialog();
	    				}
	        		}));
		}
	}

	private void showNeedGPSDialog() {
		// The high-accuracy request makes the check ask whether device settings allow precise
		// location.
		LocationSettingsRequest.Builder builder = getLocationRequestBuilder();

		SettingsClient client = LocationServices.getSettingsClient(this);
		LocationSettingsRequest request = builder.build();

		// checks the location settings through the settings client
		Task<LocationSettingsResponse> task = client.checkLocationSettings(request);

		// a failure means location is off: ask the user to turn it on, the answer comes to onActivityResult
		// Only a resolvable failure shows the system dialog. If sending fails, the flag stays set
		// and the check repeats on the next resume.
		task.addOnFailureListener(exception -> {
			if (exception instanceof ResolvableApiException) {
				try {
					((ResolvableApiException) exception).startResolutionForResult(this, 100);
				} catch (IntentSender.SendIntentException e) {
					// the settings dialog cannot be shown
				}
			}
		});
	}

	private LocationSettingsRequest.Builder getLocationRequestBuilder() {
		// Asks for high accuracy and for waiting on an accurate fix; here the request only
		// describes the needed settings and is not used to receive updates.
		LocationRequest request = new LocationRequest();
		request.setWaitForAccurateLocation(true);
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(request);

		return builder;
	}

	public void scrollCurrentEtherOrderListToTop() {
		// The event carries the tab so receivers can tell which ether list should scroll; the
		// SCROLL_UP item that calls this exists only on ether tabs.
		final MainTabsEnum tabEnum = getCurrentTabEnum();
		org.greenrobot.eventbus.EventBus.getDefault()
				.post(new UIScrollEtherOrderListToTop(tabEnum));
	}

}
