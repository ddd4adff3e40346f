/*
 * Entry screen that lets the user go to the main screen only after four checks, run in
 * onClickEnter in this order: foreground location, background location, overlay (draw over other
 * apps) permission, and filled-in network settings. When a check fails it shows a dialog or a
 * system permission request and stops. Dialog answers come back through onDialogResult, permission
 * answers through onRequestPermissionsResult, and the overlay settings screen through
 * activityResultLauncher; the last two run the checks again. Flags and deny counters kept in
 * MemoryCommunicator under string keys decide whether to ask directly, explain first, or send the
 * user to the app details screen. onResume reloads the network settings before any check reads
 * them, and on the first resume it triggers a one-time location request.
 */
package com.telnelia.view.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.ui.listeners.FirstActivityFinishAction;
import app.ui.listeners.OpenNetSettingsClickListener;
import app.ui.listeners.ThemeToggleClickListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.R;
import com.telnelia.interfaces.IDialogFragmentContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.NetworkSettingsPersistentStorage;
import com.telnelia.storage.Settings;
import com.telnelia.storage.legacy.NetworkSettingsUpdater;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.util.PermissionUtils;
import com.telnelia.util.PermissionUtils.PermissionDialogIds;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractFirstActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.service.AbstractBaseService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class FirstActivity extends AbstractFirstActivity implements IDialogFragmentContainer {

    private static final String LOG_TAG = FirstActivity.class.getSimpleName();
    private static final String[] permissionsLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] bgrLocationPermission = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};


    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires.
     * Launching it opens the overlay settings screen, and only a RESULT_OK result retries
     * tryStartMainActivity.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    private CustomTextView tvLogin;
    private CustomTextView tvVersion;
    private CustomButton btnOptions;
    private CustomButton btnTheme;
    private CustomButton btnEnter;
    /**
     * Loaded in onResume by updateNetworkSettings and read by the enter checks, so it is null
     * until the first resume.
     */
    private NetworkSettings networkSettings;
    /**
     * Per-instance guard so the first-time location request runs on the first onResume only, not
     * on every return to this screen.
     */
    private boolean askLocationPermissionOnStart;


    /**
     * Permission request codes are the ordinal values of these constants (NONE is 0,
     * PERMISSIONS_LOCATION is 2), so reordering the constants changes the codes.
     */
    public enum RequestCode {
        NONE,
        PERMISSION_ALERT_WINDOW,
        PERMISSIONS_LOCATION,
        PERMISSIONS_BACKGROUND_LOCATION,
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_first;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return false;
    }

    public void onLauncherResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            tryStartMainActivity();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onLauncherResult);


        // A position of -1 means no locale has been stored yet, so the locale is chosen
        // automatically once.
        if (ApplicationLocale.retrieveLocalePosition() == -1) {
            ApplicationLocale.autoInitApplicationLocale(this);
        }
        // When the service is already running this screen is skipped: the main screen opens and
        // this activity finishes at once.
        if (Utils.isServiceRunning(this, NetService.class) && AbstractBaseService.getIsRunning()) {
            FirebaseCrashlytics.getInstance().log("FirstActivityStartMain");
            doLog("FirstActivityStartMain");
            startActivity(new Intent(this, MainHomeActivity.class));
            finish();
        }
    }

    @Override
    public void applyStyle() {
        super.applyStyle();

        if (Settings.isThemeDark()) {
            getWindow().getDecorView().setBackgroundResource(R.drawable.first_activity_background_night);
        } else {
            getWindow().getDecorView().setBackgroundResource(R.drawable.first_activity_background_day);
        }
    }

    @Override
    public void callBeforeSetContentView() {
        super.callBeforeSetContentView();
        // Must run before the content view is set, because requestWindowFeature throws once
        // content exists; that is why it sits in this hook.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void findViews() {

        tvVersion = findViewById(R.id.tv_version);
        addStyleableView(tvVersion);

        CustomTextView tvBtnEnter = findViewById(R.id.tv_btn_enter);
        addStyleableView(tvBtnEnter);

        CustomTextView tvBtnTheme = findViewById(R.id.tv_btn_theme);
        addStyleableView(tvBtnTheme);

        CustomTextView tvBtnOptions = findViewById(R.id.tv_btn_options);
        addStyleableView(tvBtnOptions);

        tvLogin = findViewById(R.id.tv_login);
        addStyleableView(tvLogin);

        btnOptions = findViewById(R.id.btn_options);
        addStyleableView(btnOptions);

        btnTheme = findViewById(R.id.btn_theme);
        addStyleableView(btnTheme);

        btnEnter = findViewById(R.id.btn_enter);
        addStyleableView(btnEnter);


    }

    @Override
    public void fillViews() {
        String programVersion = getString(R.string.program_version);
        String appVersion = Utils.getApplicationVersionName(this);
        // Shows the program_version string, a space, then the version name.
        tvVersion.setText(programVersion + " " + appVersion);
    }

    @Override
    public void setInteractionHandlers() {
        btnOptions.setOnClickListener(new OpenNetSettingsClickListener(this));
        btnTheme.setOnClickListener(new ThemeToggleClickListener(this));
        btnEnter.setOnClickListener((view) -> onClickEnter());
    }

    /**
     * The first failing check shows its own prompt and returns, so the user is walked through one
     * missing item at a time, and each permission answer calls this method again. The GPS dialog
     * flag and the deny counters change only when the main screen start actually goes ahead.
     */
    private void onClickEnter() {

        if (!checkLocationPermissionGranted())
            return;

        if (!checkBackgroundLocationPermissionGranted()) {
            return;
        }

        if (!systemAlertPermissionGranted()) {
            showMessageNeedAlertPermission();
            return;
        }
        if (!checkNetworkSettingsFilled())
            return;

        if (tryStartMainActivity()) {
            setEnableGPSDialogKey();
            resetLocationPermissionDenyCount();
            resetBackgroundPermissionDenyCount();
        }
    }

    /**
     * Chooses a prompt from the stored flags. On the first try it asks directly with no
     * explanation. After a repeated location denial it shows the explanation dialog, which leads
     * to app details. After a repeated background denial it shows the background message.
     * Otherwise it requests again. Returns true only when every permission from
     * getLocationPermissions is granted.
     */
    private boolean checkLocationPermissionGranted() {
        if (!isAllLocationPermissionGranted()) {
            if (!MemoryCommunicator.getBoolean("alreadyAskLocationPermission")) {
                askLocationPermissionWithoutMessage();
            } else if (MemoryCommunicator.getBoolean("didUserDeclineLocationPermission")) {
                showExplanationDialog();
            } else if (MemoryCommunicator.getBoolean("didUserDeclineBackgroundPermission")) {
                showMessageNeedBackgroundPermission(PermissionDialogIds.BACKGROUND_LOCATION_MESSAGE);
            } else {
                requestNeededLocationPermissions();
            }

            return false;
        }

        return true;
    }

    private boolean isAllLocationPermissionGranted() {
        return PermissionUtils.areAllPermissionsGranted(this, getLocationPermissions());
    }

    /**
     * Fine and coarse location, plus background location only on API 29, where background is asked
     * for in the same request. Example: on API 30 the array has two entries; on API 29 it has
     * three.
     */
    private static String[] getLocationPermissions() {
        List<String> permissions = new ArrayList<>(Arrays.asList(permissionsLocation));
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        return permissions.toArray(new String[permissions.size()]);
    }


    /**
     * Runs after the foreground check, so the background prompt appears only once foreground
     * permissions are granted.
     */
    private boolean checkBackgroundLocationPermissionGranted() {
        if (!isBackgroundPermissionGranted()) {
            showMessageNeedBackgroundPermission(PermissionDialogIds.BACKGROUND_LOCATION_MESSAGE);
            return false;
        }
        return true;
    }

    private boolean checkNetworkSettingsFilled() {
        if (!NetworkUtils.areNetworkSettingsFullyFilled(networkSettings)) {
            showMessageFillPortAndAddress();
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean update = true;
        // Results are matched by position. The first denied permission increments the counter for
        // that request code and ends the loop; each granted permission before it resets that
        // counter. An empty result, as with an interrupted request, leaves update true.
        if (requestCode == RequestCode.PERMISSIONS_LOCATION.ordinal() || requestCode == RequestCode.PERMISSIONS_BACKGROUND_LOCATION.ordinal()) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    update = false;
                    incrementDenyCount(requestCode);
                    break;
                } else {
                    resetDenyCount(requestCode);
                }
            }
        }

        // Any other request code, or an all-granted result, runs the enter checks again, so
        // granting moves on to the next missing item. This includes the request made on first
        // resume, so granting there can go straight on to the main screen. After a denial nothing
        // further runs.
        if (update) {
            onClickEnter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so that changes made in NetSettingsActivity are seen before the
        // next check.
        updateNetworkSettings();
        if (!askLocationPermissionOnStart) {
            askLocationPermissionOnStart = true;
            checkPermissionFirstTime();
        }
    }

    /**
     * On API 29 the first request is preceded by the ALL_LOCATION_PERMISSION dialog, and its
     * answer in onDialogResult makes the request; other API levels request directly. Each path
     * asks only if permissions are missing and alreadyAskLocationPermission is unset, and each
     * sets that flag.
     */
    private void checkPermissionFirstTime() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestLocationFirstTimeAndroidLess10();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            requestLocationFirstTimeAndroid10();
        } else {
            requestLocationFirstTimeAndroid11Plus();
        }

    }

    /**
     * The flag is set before requesting, so the next failed check in
     * checkLocationPermissionGranted takes one of the other branches.
     */
    private void askLocationPermissionWithoutMessage() {
        MemoryCommunicator.set("alreadyAskLocationPermission", true);
        requestLocationPermission(getLocationPermissions());
    }

    private void requestLocationFirstTimeAndroidLess10() {
        if (!isAllLocationPermissionGranted()) {
            if (!MemoryCommunicator.getBoolean("alreadyAskLocationPermission")) {
                MemoryCommunicator.set("alreadyAskLocationPermission", true);
                requestLocationPermission(getLocationPermissions());
            }
        }
    }

    private void requestLocationFirstTimeAndroid10() {
        if (!isAllLocationPermissionGranted()) {
            if (!MemoryCommunicator.getBoolean("alreadyAskLocationPermission")) {
                MemoryCommunicator.set("alreadyAskLocationPermission", true);
                showMessageNeedBackgroundPermission(PermissionDialogIds.ALL_LOCATION_PERMISSION);
            }
        }
    }

    private void requestLocationFirstTimeAndroid11Plus() {
        if (!isAllLocationPermissionGranted()) {
            if (!MemoryCommunicator.getBoolean("alreadyAskLocationPermission")) {
                MemoryCommunicator.set("alreadyAskLocationPermission", true);
                requestLocationPermission(getLocationPermissions());
            }
        }
    }

    /**
     * Uses the same backgroundRequestCount key as the background helpers below, so a reset here
     * also resets the count that askBackgroundLocationPermissions reads.
     */
    private void resetLocationPermissionDenyCount() {
        MemoryCommunicator.set("backgroundRequestCount", 0);
        MemoryCommunicator.set("didUserDeclineLocationPermission", false);
    }

    /**
     * The decline flag is set from the second counted denial: a count of 0 becomes 1 with no flag,
     * and 1 becomes 2 and sets didUserDeclineLocationPermission.
     */
    private void incLocationPermissionDenyCount() {
        int requestCount = MemoryCommunicator.getInt("backgroundRequestCount");
        requestCount += 1;
        MemoryCommunicator.set("backgroundRequestCount", requestCount);
        if (requestCount > 1) {
            MemoryCommunicator.set("didUserDeclineLocationPermission", true);
        }
    }

    private void resetBackgroundPermissionDenyCount() {
        MemoryCommunicator.set("backgroundRequestCount", 0);
        MemoryCommunicator.set("didUserDeclineBackgroundPermission", false);

    }

    /**
     * Same scheme for background: the second counted call sets didUserDeclineBackgroundPermission.
     * askBackgroundLocationPermissions also calls this before each request, so the counter grows
     * with each ask, not only with each denial.
     */
    private void incBackgroundPermissionDenyCount() {
        int requestCount = MemoryCommunicator.getInt("backgroundRequestCount");
        requestCount += 1;

        MemoryCommunicator.set("backgroundRequestCount", requestCount);
        if (requestCount > 1) {
            MemoryCommunicator.set("didUserDeclineBackgroundPermission", true);

        }
    }

    /**
     * Request codes other than the two location codes are ignored.
     */
    private void incrementDenyCount(int requestCode) {

        if (requestCode == RequestCode.PERMISSIONS_LOCATION.ordinal()) {
            incLocationPermissionDenyCount();
        } else if (requestCode == RequestCode.PERMISSIONS_BACKGROUND_LOCATION.ordinal()) {
            incBackgroundPermissionDenyCount();
        }

    }

    private void resetDenyCount(int requestCode) {

        if (requestCode == RequestCode.PERMISSIONS_LOCATION.ordinal()) {
            resetLocationPermissionDenyCount();
        } else if (requestCode == RequestCode.PERMISSIONS_BACKGROUND_LOCATION.ordinal()) {
            resetBackgroundPermissionDenyCount();
        }

    }

    /**
     * Set only when the main screen start goes ahead.
     */
    private void setEnableGPSDialogKey() {
        MemoryCommunicator.set("showEnableGPSDialog", true);
    }

    /**
     * On API 29, with foreground granted but background missing, background is explained first; in
     * every other case the full set is requested again.
     */
    private void requestNeededLocationPermissions() {

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (isLocationPermissionGranted() && !isBackgroundPermissionGranted()) {
                showMessageNeedBackgroundPermission(PermissionDialogIds.BACKGROUND_LOCATION_MESSAGE);
                return;
            }
        }
        requestLocationPermission(getLocationPermissions());
    }

    /**
     * Same API 29 special case as requestNeededLocationPermissions. In the other cases the
     * dialog's PERMISSIONS_REQUIRED answer leads to app details through onDialogResult.
     */
    private void showExplanationDialog() {

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (isLocationPermissionGranted() && !isBackgroundPermissionGranted()) {
                showMessageNeedBackgroundPermission(PermissionDialogIds.BACKGROUND_LOCATION_MESSAGE);
                return;
            }
        }
        showMessageNeedLocationPermission();
    }

    /**
     * Opens the system app details screen for the package com.telnelia, where permissions can be
     * granted by hand.
     */
    private static void showInstalledAppDetails(Context context) {

        final String SCHEME = "package";

        String APP_PKG_NAME = "com.telnelia";
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts(SCHEME, APP_PKG_NAME, null));
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", APP_PKG_NAME, null));
        context.startActivity(intent);
    }

    /**
     * Checks foreground permissions only, unlike isAllLocationPermissionGranted, which on API 29
     * also includes background.
     */
    private boolean isLocationPermissionGranted() {
        return PermissionUtils.areAllPermissionsGranted(this, permissionsLocation);
    }

    private boolean isBackgroundPermissionGranted() {
        return PermissionUtils.checkBackgroundLocationGranted(this, bgrLocationPermission);
    }


    private void showMessageNeedLocationPermission() {
        PermissionUtils.showInfoDialog(getSupportFragmentManager(),
                R.string.need_permission_title,
                R.string.need_location_permission_message,
                LOG_TAG,
                PermissionDialogIds.PERMISSIONS_REQUIRED);
    }


    private void showMessageFillPortAndAddress() {
        PermissionUtils.showInfoDialog(getSupportFragmentManager(),
                R.string.set_ip_and_port,
                LOG_TAG,
                PermissionUtils.PermissionDialogIds.NET_SETTINGS);
    }

    private void showMessageNeedAlertPermission() {
        PermissionUtils.showInfoDialog(getSupportFragmentManager(),
                R.string.need_permission_title,
                R.string.system_alert_window_permission_request,
                LOG_TAG,
                PermissionDialogIds.SYSTEM_ALERT_WINDOW_PERMISSIONS_REQUIRED);
    }

    /**
     * Takes the dialog id as a parameter because the same text serves both
     * BACKGROUND_LOCATION_MESSAGE and ALL_LOCATION_PERMISSION, and the id decides what
     * onDialogResult does next.
     */
    public void showMessageNeedBackgroundPermission(PermissionUtils.PermissionDialogIds dialogId) {
        PermissionUtils.showInfoDialog(getSupportFragmentManager(),
                R.string.location_permission_message_title,
                R.string.location_permission_message,
                LOG_TAG,
                dialogId);
    }

    /**
     * Every request uses the PERMISSIONS_LOCATION code, including the background-only array, so
     * all answers are counted by the location branch of onRequestPermissionsResult.
     */
    private void requestLocationPermission(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, RequestCode.PERMISSIONS_LOCATION.ordinal());
    }

    /**
     * The result comes back through activityResultLauncher to onLauncherResult; below API 23
     * nothing happens.
     */
    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent myIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            activityResultLauncher.launch(myIntent, null);

        }
    }

    @Override
    public void onDialogResult(Serializable dialogId, Serializable resultObject) {

        if (dialogId == PermissionDialogIds.NET_SETTINGS) {
            startActivity(new Intent(this, NetSettingsActivity.class));
            return;
        } else if (dialogId == PermissionDialogIds.PERMISSIONS_REQUIRED) {
            showInstalledAppDetails(this);
            return;
        } else if (dialogId == PermissionDialogIds.SYSTEM_ALERT_WINDOW_PERMISSIONS_REQUIRED) {
            requestOverlayPermission();
            return;
        } else if (dialogId == PermissionDialogIds.BACKGROUND_LOCATION_MESSAGE) {
            askBackgroundLocationPermissions();
            return;

        } else if (dialogId == PermissionDialogIds.ALL_LOCATION_PERMISSION) {
            requestLocationPermission(getLocationPermissions());
        }
    }

    /**
     * Reads the count before incrementing it. With 0 or 1 earlier asks it requests background
     * location; from the third ask (count 2) it opens app details instead.
     */
    public void askBackgroundLocationPermissions() {
        int requestCount = MemoryCommunicator.getInt("backgroundRequestCount");
        incBackgroundPermissionDenyCount();
        if (requestCount < 2) {
            requestLocationPermission(bgrLocationPermission);
        } else {
            showInstalledAppDetails(this);
        }
    }

    /**
     * Re-checks every condition without prompting and returns false at the first gap. Called after
     * the overlay screen returns and by onClickEnter, which resets the counters only on true.
     */
    private boolean tryStartMainActivity() {
        boolean netSettingsSet = NetworkUtils.areNetworkSettingsFullyFilled(networkSettings);

        if (!netSettingsSet) {

            return false;

        }

        boolean gpsAndLocationsIsOk = isAllLocationPermissionGranted() && isBackgroundPermissionGranted();
        if (!gpsAndLocationsIsOk) {
            return false;
        }


        if (!systemAlertPermissionGranted())
            return false;

        startMainActivity_();

        return true;
    }

    /**
     * Below API 29 this counts as granted without any system check.
     */
    public boolean systemAlertPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return true;
        return android.provider.Settings.canDrawOverlays(this);

    }

    /**
     * If the service is running, the main screen opens here; otherwise only the service is started
     * and the logged-in flag is set, and this method starts no activity. In both cases
     * FirstActivityFinishAction is scheduled for one second later.
     */
    private void startMainActivity_() {
        if (Utils.isServiceRunning(this, NetService.class) && AbstractBaseService.getIsRunning())
            startActivity(new Intent(this, MainHomeActivity.class));
        else {
            startService(new Intent(this, NetService.class));
            MTCAApplication.setIsLogined(true);
        }

        Observable.timer(1, TimeUnit.SECONDS).subscribe(new FirstActivityFinishAction(this));
    }

    /**
     * Runs NetworkSettingsUpdater before loading so the loaded settings include its update. A
     * login of 0 leaves the label unchanged.
     */
    private void updateNetworkSettings() {
        new NetworkSettingsUpdater().update();
        networkSettings = new NetworkSettingsPersistentStorage().load();

        if (networkSettings.getLogin() != 0) {
            String loginText = getString(R.string.login) + ": " + networkSettings.getLogin();
            tvLogin.setText(loginText);
        }
    }
}
