/*
 * Shows the settings list and routes taps on it: fillViews builds one SettingsListItem per entry
 * of the setting_new_design_menu string array, and every handler finds its row by a SettingsItems
 * ordinal, so the array order must match the enum order. Checkbox rows for vibration, the filters
 * dialog and show-when-locked are flipped in place and written straight to Settings, while other
 * rows open further activities or dialogs. Dialog answers come back through onDialogResult and
 * onListDialogFragmentResult, matched against DialogIDs. Preferences received after subscribe are
 * handled on the main thread and enable or lock the volume, update and GPS rows. The shared items
 * list and adapter must exist before any click or preferences handler runs.
 */
package com.telnelia.view.impl.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.view.settings.actions.ActivityResultLogger;
import app.view.settings.actions.SettingItemLongClickListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.interfaces.IListDialogFragmentContainer;
import com.telnelia.model.SettingsListItem;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.SettingsAdapter;
import com.telnelia.ui.fragments.dialogues.AbstractListDialogFragment;
import com.telnelia.ui.fragments.dialogues.AbstractRadioButtonsListDialogFragment;
import com.telnelia.ui.fragments.dialogues.AbstractStyledDialogFragment;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.fragments.dialogues.LanguagesDialogFragment;
import com.telnelia.ui.fragments.dialogues.MapNavigationDialogFragment;
import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.util.ExternalNavigatorsSource;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.CleanMemoryMenuActivity;

import rx.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingActivity extends AbstractBaseActivity implements IDialogFragmentContainer, IListDialogFragmentContainer {
	public static final String LOG_TAG = SettingActivity.class.getSimpleName();
	/**
	 * Fibonacci value at which handleTestCrashTap throws; reaching 8 takes five correct long taps
	 * in a row.
	 */
	private static final int TEST_CRASH_STOP_VALUE = 8;
	public ArrayList<SettingsListItem> items;
	public SettingsAdapter adapter;
	private ListView listView;
	private CustomTextView tvHeader;
	/**
	 * The last two Fibonacci terms matched so far; the next matching tap must land on 1-based
	 * position testCrashFib + testCrashFibPrevious.
	 */
	private int testCrashFib = 1;
	private int testCrashFibPrevious = 0;
	/**
	 * Key-value store that holds the "DefaultNavigator" position and clears Quanetro data for the
	 * debug row.
	 */
	public IGsonMemoryCommunicator gsonMemoryCommunicator;
	public ActivityResultLauncher<Intent> activityResultLauncher;

	@Override
	public int getLayoutId() {
		return R.layout.screen_list_generic;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		gsonMemoryCommunicator = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
		super.onCreate(savedInstanceState);
		// Registering during onCreate keeps to the AndroidX rule that result launchers be
		// registered before the activity is started; onDialogResult relies on this launcher.
		onActivityResultHandler();
	}

	private void onActivityResultHandler() {
		activityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				ActivityResultLogger.instance
		);
	}

	// Long taps on positions following the Fibonacci sequence trigger a test crash
	public boolean handleTestCrashTap(AdapterView<?> parent, View view, int position, long id) {
		// Trace from 1/0: taps at positions 0, 1, 2, 4 and 7 (1-based 1, 2, 3, 5, 8) move the pair
		// to 1/1, 2/1, 3/2, 5/3 and finally 8/5, which throws.
		if (testCrashFib + testCrashFibPrevious == (position + 1)) {
			int previous = testCrashFib;
			testCrashFib += testCrashFibPrevious;
			testCrashFibPrevious = previous;

			if (testCrashFib == TEST_CRASH_STOP_VALUE) {
				FirebaseCrashlytics.getInstance().log("Test Crash");
				throw new RuntimeException("Test Crash");
			}
		} else {
			// An off-sequence tap restarts at the first term and is not counted itself, so the
			// next tap must again be on position 0.
			testCrashFib = 1;
			testCrashFibPrevious = 0;
		}
		// Returns true on every tap that does not throw, reporting the long click as consumed.
		return true;
	}

	@Override
	public void fillViews() {
		super.fillViews();
		tvHeader.setText(R.string.title_settings);

		// On later calls the list already exists, so only the adapter is refreshed and each row
		// keeps its current tick and enabled state.
		if (items != null && adapter != null) {
			adapter.notifyDataSetChanged();
			return;
		}


		items = new ArrayList<>();
		String[] arrayStr = getResources().getStringArray(R.array.setting_new_design_menu);
		// Index i doubles as the row position, which is why it is compared with SettingsItems
		// ordinals.
		for (int i = 0; i < arrayStr.length; i++) {
			SettingsListItem item = new SettingsListItem();
			item.setName(arrayStr[i]);

			if (i == SettingsItems.VIBRO.ordinal()) {
				item.setHasCheckbox(true);
				item.setSet(Settings.isGlobalVibroEnabled());
			} else if (i == SettingsItems.GPS.ordinal()) {
				item.setHasCheckbox(true);
				item.setEnabled(false);
				// The GPS row starts ticked only if the GPS module state currently reports on.
				if (NetService.getDataSubjects().getGPSModuleState()) {
					item.setSet(true);
				}
			} else if (i == SettingsItems.DIALOG_TURN_OFF_ALL_FILTERS.ordinal()) {
				item.setHasCheckbox(true);
				item.setSet(Settings.isIsUseDialogTurnOffAllFilters());
			} else if (i == SettingsItems.SHOW_WHEN_LOCKED.ordinal()) {
				item.setHasCheckbox(true);
				item.setSet(Settings.isShowWhenLocked());
			} else {
				item.setHasCheckbox(false);
			}

			// VOLUME and GPS always start disabled, overriding any earlier setEnabled;
			// onReceivedPreferencesUpdate enables them once permissions arrive.
			item.setEnabled(i != SettingsItems.VOLUME.ordinal() && i != SettingsItems.GPS.ordinal());
			items.add(item);
		}
		// The debug row lands at index arrayStr.length, while the click handler looks for it at
		// SettingsItems.values().length, so the two agree only when the array has exactly 12
		// entries.
		if (Utils.isInDebugMode(this)) {
			SettingsListItem item = new SettingsListItem();
			item.setName("Clean Quanetro");
			item.setEnabled(true);
			item.setHasCheckbox(false);
			items.add(item);
		}

		adapter = new SettingsAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void findViews() {
		super.findViews();
		tvHeader = findViewById(R.id.tv_header);
		addStyleableView(tvHeader);
		listView = findViewById(R.id.listview);
	}

	@Override
	public void onDialogResult(Serializable dialogID, Serializable resultID) {
		// Any NO answer ends here, so the branches below see only other results.
		if (resultID == YesNoDialogFragment.YesNoEnum.NO) {
			return;
		}

		// For the GPS dialog any non-NO result opens the system location settings through the
		// registered launcher.
		if (dialogID == DialogIDs.GPS) {
			Intent viewIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activityResultLauncher.launch(viewIntent, null);
		} else if (dialogID == DialogIDs.RESTART && resultID == YesNoDialogFragment.YesNoEnum.YES) {
			Context context = SettingActivity.this;
			ApplicationLocale.initApplicationLocale(context);
			MTCAApplication.restartApp(SettingActivity.this, getServiceConnection().getServiceIntent());
			finish();
		}
	}

	private void appearanceClick() {
		Intent intent = new Intent(SettingActivity.this, AppearanceActivity.class);
		startActivity(intent);
	}

	private void arrivalTimeClick() {
		Intent intent = new Intent(SettingActivity.this, ArriveTimeMenuActivity.class);
		startActivity(intent);
	}

	private void cleanMemoryClick() {
		Intent intent = new Intent(SettingActivity.this, CleanMemoryMenuActivity.class);
		startActivity(intent);
	}

	private void etherClick() {
		Intent intent = new Intent(SettingActivity.this, EtherSettingsActivity.class);
		startActivity(intent);
	}

	/**
	 * Turning GPS off publishes false at once; turning it on publishes true only if the location
	 * provider is enabled, otherwise an info dialog is shown and the row stays unticked.
	 */
	private void gpsOnClick() {
		SettingsListItem item = items.get(SettingsItems.GPS.ordinal());
		boolean enabled = item.isSet();

		// A locked row, such as when GPS sharing is mandatory, ignores taps.
		if (!item.isEnabled()) {
			return;
		}
		if (enabled) {
			item.setSet(false);
			NetService.getDataSubjects().getGPSModuleStateObserver().onNext(false);
			adapter.notifyDataSetChanged();
		} else { //откроем диалог включить gps
			if (NetService.getGpsCommunicator().isProviderEnabled()) {
				item.setSet(true);

				NetService
						.getDataSubjects()
						.getGPSModuleStateObserver()
						.onNext(true);
				adapter.notifyDataSetChanged();
			} else {
				//сообщение о том что gps не включен
				showGPSMessage();
				item.setSet(false);
			}
		}
	}

	@Override
	public void onListDialogFragmentResult(Serializable ID, int itemPos) {
		// The chosen locale position is applied at once, and the user is then asked to restart;
		// that yes/no dialog carries DialogIDs.RESTART, so its answer arrives in onDialogResult.
		if (ID == DialogIDs.LANGUAGE) {//была нажата локаль
			ApplicationLocale.updateApplicationLocale(itemPos);
			Bundle bundle = new Bundle();
			bundle.putInt(YesNoDialogFragment.KEY_MESSAGE_ID, R.string.restart_lang_dialog);
			bundle.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.RESTART);

			YesNoDialogFragment adsDialog = new YesNoDialogFragment();
			adsDialog.setArguments(bundle);
			adsDialog.show(getSupportFragmentManager(), "exit");
		} else if (ID == DialogIDs.NAVIGATOR) {
			// Stores the list position; selectDefaultNavigator reads it back as an index into
			// NaviType.values(), so it must be a valid ordinal of that enum.
			gsonMemoryCommunicator.set("DefaultNavigator", itemPos);
		}
	}

	private void languageClick() {
		Bundle bundle = new Bundle();
		// Pre-selects the current locale in the radio list; the user's choice returns through
		// onListDialogFragmentResult.
		bundle.putInt(AbstractRadioButtonsListDialogFragment.KEY_SELECTED_POSITION, ApplicationLocale.retrieveLocalePosition());
		bundle.putSerializable(AbstractListDialogFragment.KEY_ITEMS, ApplicationLocale.getAvailableLocales(this));
		bundle.putString(AbstractListDialogFragment.KEY_TITLE, getString(R.string.language_title_dialog));
		bundle.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.LANGUAGE);

		LanguagesDialogFragment d = new LanguagesDialogFragment();
		d.setArguments(bundle);
		d.show(getSupportFragmentManager(), "lang");
	}

	private void onReceivedPreferencesUpdate(ReceivedPreferences receivedPreferences) {
		FunctionalPermissions functionalPermissions = receivedPreferences.getFunctionalPermissions();
		// Each permission check enables or disables its row; the change becomes visible only after
		// the notifyDataSetChanged below.
		items.get(SettingsItems.VOLUME.ordinal()).setEnabled(FunctionalPermissionsUtils.isAllowedToChangeVolume(functionalPermissions));
		items.get(SettingsItems.UPDATE.ordinal()).setEnabled(FunctionalPermissionsUtils.isAllowedToCheckUpdates(functionalPermissions));
		onGPSMandatoryShare(FunctionalPermissionsUtils.isSharingGpsDataMandatory(functionalPermissions));

		adapter.notifyDataSetChanged();
	}

	private void onGPSMandatoryShare(boolean isGPSMandatory) {
		// Mandatory sharing forces the row ticked and locked; otherwise the row is unlocked and
		// its tick is left as it was.
		if (isGPSMandatory) {
			items.get(SettingsItems.GPS.ordinal()).setSet(true);
			items.get(SettingsItems.GPS.ordinal()).setEnabled(false);
		} else {
			items.get(SettingsItems.GPS.ordinal()).setEnabled(true);
		}
	}

	private void selectDefaultNavigator() {
		MapNavigationDialogFragment mapDialog = new MapNavigationDialogFragment();
		// With nothing stored the default 0 picks the first NaviType; a stored 2 picks
		// values()[2].
		int selectedPos = gsonMemoryCommunicator.getInt("DefaultNavigator", 0);
		ExternalNavigatorsSource.NaviType naviType = ExternalNavigatorsSource.NaviType.values()[selectedPos];
		Bundle args = mapDialog.getDefaultArguments(this, naviType, true);

		args.putSerializable(AbstractStyledDialogFragment.KEY_DIALOG_ID, DialogIDs.NAVIGATOR);
		args.putString(AbstractListDialogFragment.KEY_TITLE, getString(R.string.setting_new_design_menu_navigator));
		mapDialog.setArguments(args);
		mapDialog.show(getSupportFragmentManager(), "map");
	}

	private void showGPSMessage() {
		Bundle bundle = new Bundle();
		bundle.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.gps_provider_disable);
		InfoDialogFragment dialog = new InfoDialogFragment();
		dialog.setArguments(bundle);
		dialog.show(getSupportFragmentManager(), LOG_TAG);
	}

	private void showWhenLockedClick() {
		SettingsListItem item = items.get(SettingsItems.SHOW_WHEN_LOCKED.ordinal());
		// Flips the tick, saves the new value to Settings and refreshes the list; the vibration
		// and filters-dialog rows follow the same steps.
		item.setSet(!item.isSet());
		Settings.setShowWhenLocked(item.isSet());
		adapter.notifyDataSetChanged();
	}

	private void turnOffAllFilters() {
		SettingsListItem item = items.get(SettingsItems.DIALOG_TURN_OFF_ALL_FILTERS.ordinal());
		item.setSet(!item.isSet());
		Settings.setIsUseDialogTurnOffAllFilters(item.isSet());
		adapter.notifyDataSetChanged();
	}

	private void updateClick() {
		Intent intent = new Intent(SettingActivity.this, UpdateActivity.class);
		startActivity(intent);
	}

	private void vibroClick() {
		SettingsListItem item = items.get(SettingsItems.VIBRO.ordinal());
		item.setSet(!item.isSet());
		Settings.setGlobalVibroEnabled(item.isSet());
		adapter.notifyDataSetChanged();
	}

	private void volumeClick() {
		Intent intent = new Intent(SettingActivity.this, VolumeActivity.class);
		startActivity(intent);
	}

	@Override
	public void setInteractionHandlers() {
		listView.setOnItemLongClickListener(new SettingItemLongClickListener(this));
		listView.setOnItemClickListener((parent, view, position, id) -> {
			// Taps on disabled rows, such as VOLUME or GPS before permissions enable them, do
			// nothing.
			if (!view.isEnabled()) { //пытаемся выбрать неактивный (отключенный) пункт меню
				return;
			}

			// Positions map to rows through SettingsItems ordinals, the same mapping fillViews
			// used to build the list.
			if (position == SettingsItems.ETHER.ordinal()) {
				etherClick();
			} else if (position == SettingsItems.VOLUME.ordinal()) {
				volumeClick();
			} else if (position == SettingsItems.VIBRO.ordinal()) {
				vibroClick();
			} else if (position == SettingsItems.APPEARANCE.ordinal()) {
				appearanceClick();
			} else if (position == SettingsItems.ARRIVAL_TIME.ordinal()) {
				arrivalTimeClick();
			} else if (position == SettingsItems.LANGUAGE.ordinal()) {
				languageClick();
			} else if (position == SettingsItems.CLEAN_MEMORY.ordinal()) {
				cleanMemoryClick();
			} else if (position == SettingsItems.UPDATE.ordinal()) {
				updateClick();
			} else if (position == SettingsItems.GPS.ordinal()) {
				gpsOnClick();
			} else if (position == SettingsItems.NAVIGATOR.ordinal()) {
				selectDefaultNavigator();
			} else if (position == SettingsItems.DIALOG_TURN_OFF_ALL_FILTERS.ordinal()) {
				turnOffAllFilters();
			} else if (position == SettingsItems.SHOW_WHEN_LOCKED.ordinal()) {
				showWhenLockedClick();
			} else {
				if (Utils.isInDebugMode(SettingActivity.this)) {
					// the debug-only item follows right after the regular settings items
					if (position == SettingsItems.values().length) {
						// Reached only in debug mode, where fillViews appended this extra row
						// after the regular ones.
						gsonMemoryCommunicator.cleanQuanetroData();
					}
				}
			}
		});
	}

	@Override
	public void subscribe(DataSubjects dataSubjects, rx.subscriptions.CompositeSubscription subscriptionBag) {
		super.subscribe(dataSubjects, subscriptionBag);
		// Adding the subscription to the bag ties its disposal to the base class's other
		// subscriptions; observeOn keeps the row and adapter updates on the main thread.
		subscriptionBag.add(NetService
				.getPreferencesManager()
				.getReceivedPreferencesObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onReceivedPreferencesUpdate));
	}

	@Override
	public boolean prepareDataInOnCreate() {
		return true;
	}

	/**
	 * Passed as KEY_DIALOG_ID so the result callbacks can tell dialogs apart by identity.
	 */
	public enum DialogIDs {
		GPS, LANGUAGE, RESTART, NAVIGATOR
	}

	/**
	 * Row order of the settings list; ordinals serve as list positions throughout, so reordering
	 * this enum requires reordering the setting_new_design_menu array as well.
	 */
	public enum SettingsItems {
		ETHER, VOLUME, VIBRO, APPEARANCE,
		ARRIVAL_TIME, LANGUAGE, CLEAN_MEMORY, UPDATE,
		GPS,
		NAVIGATOR,
		DIALOG_TURN_OFF_ALL_FILTERS,
		SHOW_WHEN_LOCKED
	}
}
