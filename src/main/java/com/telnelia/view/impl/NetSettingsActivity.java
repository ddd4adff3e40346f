/*
 * Edits the network connection settings: three IP addresses with a radio button choosing the
 * active one, a port, a numeric login and a password. fillViews obtains a NetworkSettings off the
 * main thread, and onNetworkSettingsUpdate copies it into the fields. fillNetworkSettings does the
 * reverse, reading the fields back into a new NetworkSettings. Pressing back validates that object
 * with areNetSettingsValid and saves it through NetworkUtils only when it passes; otherwise a
 * dialog explains the problem and the screen stays open. Key listeners restrict what can be typed,
 * and text watchers keep each radio button enabled only while its IP field has text.
 */
package com.telnelia.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;

import app.ui.listeners.NetSettingsIp1Ip2CheckListener;
import app.ui.listeners.NetSettingsIp1Ip3CheckListener;
import app.ui.listeners.NetSettingsIp2Ip3CheckListener;
import app.ui.listeners.NetworkSettingsLoader;
import app.ui.listeners.NetworkSettingsUpdateAction;

import com.telnelia.R;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.NetworkUtils;
import com.telnelia.storage.Settings;
import com.telnelia.ui.InputValidator;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractFirstActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewHelper;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;

/**
 * Экран работы с настройками сети.
 */
public class NetSettingsActivity extends AbstractFirstActivity {

    /**
     * Passed as the fallback to Utils.parseInt for login and port, and also read back as "not
     * set": onNetworkSettingsUpdate shows an empty field instead of 0, so a stored login or port
     * of 0 displays as blank.
     */
    public static final int DEFAULT_VALUE = 0; // если не получилось разпарсить

    /**
     * Also used as the fragment tag for info dialogs shown by showMessage.
     */
    private static final String LOG_TAG = NetSettingsActivity.class.getSimpleName();

    /**
     * Assigned in findViews; every method that touches these views relies on findViews having run
     * first.
     */
    public EditText etIP1;
    public EditText etIP2;
    public EditText etIP3;

    public EditText etLogin;
    public EditText etPassword;
    public EditText etPort;

    /**
     * The first checked button, in order 1 to 3, gives currentIPIndex 0, 1 or 2 in
     * fillNetworkSettings.
     */
    public RadioButton rbIP1;
    public RadioButton rbIP2;
    public RadioButton rbIP3;

    public CustomButton btnObtainFromServer;

    public CustomTextView tvNetSettingsHeader;
    public CustomTextView tvProfileHeader;

    /**
     * Login keys are digits only, and getInputType asks for the numeric soft keyboard.
     */
    private static NumberKeyListener getNumberKeyListener() {
        return new NumberKeyListener() {

            @Override
            public int getInputType() {
                return android.text.InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            public char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
            }
        };
    }

    /**
     * IP keys are digits plus '.', with the decimal flag so the keyboard offers the dot; the
     * address format itself is checked only later, by InputValidator.isIPValid.
     */
    private static NumberKeyListener getNumberKeyListenerIP() {
        return new NumberKeyListener() {

            @Override
            public int getInputType() {
                return android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }

            @Override
            public char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'};
            }
        };
    }

    /**
     * Port keys use the same digit-only set as the login listener; the allowed range is checked
     * later, by InputValidator.isPortValid.
     */
    private static NumberKeyListener getNumberKeyListenerPORT() {
        return new NumberKeyListener() {

            @Override
            public int getInputType() {
                return android.text.InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            public char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
            }
        };
    }

    /**
     * Builds a fresh NetworkSettings from the current field contents without validating it; both
     * the back key handler and the obtain-from-server button use it.
     */
    private NetworkSettings fillNetworkSettings() {
        final NetworkSettings networkSettings = new NetworkSettings();
        // DEFAULT_VALUE is the fallback passed to the parser for this text.
        final int login = Utils.parseInt(etLogin.getText().toString(), DEFAULT_VALUE);
        networkSettings.setLogin(login);
        networkSettings.setPassword(etPassword.getText().toString());
        // Always three slots, one per field; a blank field gives an empty string, not null.
        final String[] ipAddresses = new String[3];
        ipAddresses[0] = etIP1.getText().toString();
        ipAddresses[1] = etIP2.getText().toString();
        ipAddresses[2] = etIP3.getText().toString();
        final int port = Utils.parseInt(etPort.getText().toString(), DEFAULT_VALUE);
        networkSettings.setIpAddresses(ipAddresses);
        networkSettings.setPort(port);
        // If no radio is checked, setCurrentIPIndex is not called and the index keeps whatever
        // value NetworkSettings starts with.
        if (rbIP1.isChecked()) {
            networkSettings.setCurrentIPIndex(0);
        } else if (rbIP2.isChecked()) {
            networkSettings.setCurrentIPIndex(1);
        } else if (rbIP3.isChecked()) {
            networkSettings.setCurrentIPIndex(2);
        }
        return networkSettings;
    }

    /**
     * Reverse of fillNetworkSettings: it runs on the main thread as the subscriber in fillViews
     * and overwrites every field with the given settings.
     */
    private void onNetworkSettingsUpdate(final NetworkSettings networkSettings) {
        // 0 means unset here, so the field is left empty rather than showing "0".
        if (networkSettings.getLogin() == DEFAULT_VALUE) {
            etLogin.setText("");
        } else {
            etLogin.setText(Integer.toString(networkSettings.getLogin()));
        }
        // Cleared first so that a shorter address array leaves the remaining fields empty instead
        // of keeping old text; for example, a one-element array fills only etIP1.
        etIP1.setText("");
        etIP2.setText("");
        etIP3.setText("");
        etPassword.setText(networkSettings.getPassword());
        final String[] ipAddresses = networkSettings.getIpAddresses();
        for (int i = 0, length = ipAddresses.length; i < length; i++) {
            String ipAddress = ipAddresses[i];
            // Null entries are shown as empty fields.
            if (ipAddress == null) {
                ipAddress = "";
            }
            switch (i) {
                case 0:
                    etIP1.setText(ipAddress);
                    break;
                case 1:
                    etIP2.setText(ipAddress);
                    break;
                case 2:
                    etIP3.setText(ipAddress);
                    break;
                // Entries past the third have no field and are ignored.
                default:
                    break;
            }
        }
        if (networkSettings.getPort() == DEFAULT_VALUE) {
            etPort.setText("");
        } else {
            etPort.setText(Integer.toString(networkSettings.getPort()));
        }
        // An index outside 0 to 2 leaves the radio buttons as they were.
        switch (networkSettings.getCurrentIPIndex()) {
            case 0:
                rbIP1.setChecked(true);
                break;
            case 1:
                rbIP2.setChecked(true);
                break;
            case 2:
                rbIP3.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the text in an InfoDialogFragment; areNetSettingsValid uses it for every rejection.
     */
    private void showMessage(final String message) {
        final Bundle extras = new Bundle();
        extras.putString(InfoDialogFragment.KEY_MESSAGE, message);

        final InfoDialogFragment df = new InfoDialogFragment();
        df.setArguments(extras);
        df.show(getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * After the base styling, picks night or day backgrounds for both headers and the button
     * according to Settings.isThemeDark.
     */
    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbIP1);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbIP2);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbIP3);
        if (Settings.isThemeDark()) {
            tvNetSettingsHeader.setBackgroundResource(R.drawable.net_settings_gradient_night);
            tvProfileHeader.setBackgroundResource(R.drawable.net_settings_gradient_night);
            btnObtainFromServer.setBackgroundResource(R.drawable.button_night_selector);
        } else {
            tvNetSettingsHeader.setBackgroundResource(R.drawable.net_settings_gradient_day);
            tvProfileHeader.setBackgroundResource(R.drawable.net_settings_gradient_day);
            btnObtainFromServer.setBackgroundResource(R.drawable.button_day_selector);
        }
    }

    /**
     * Проверяет настройки сети на валидность полей.
     */
    public boolean areNetSettingsValid(final NetworkSettings networkSettings) {
        // Checks run in a fixed order and stop at the first failure, each showing its own message:
        // port range first, then the format of each non-empty address, then duplicates, then
        // whether at least one address exists.
        if (!InputValidator.isPortValid(networkSettings.getPort())) {
            final String s = getString(R.string.network_port_is_entered_wrong);
            showMessage(s);
            return false;
        }
        boolean isIPAddressFilled = false;
        final Set<String> ipAddressSet = new HashSet<>(networkSettings.getIpAddresses().length);
        for (int i = 0; i < networkSettings.getIpAddresses().length; i++) {
            final String ipAddress = networkSettings.getIpAddresses()[i];
            // Empty or null slots are skipped, so blank fields are allowed as long as at least one
            // address is filled.
            if (!TextUtils.isEmpty(ipAddress)) {
                final boolean isIPValid = InputValidator.isIPValid(ipAddress);
                if (!isIPValid) {
                    // i + 1 turns the index into the 1-based field number shown to the user; a bad
                    // third address reports 3.
                    showMessage(String.format(getString(R.string.mistake_in_ip_address), i + 1));
                    return false;
                }
                final boolean added = ipAddressSet.add(networkSettings.getIpAddresses()[i]);
                if (!added) {
                    showMessage(getString(R.string.all_ip_must_be_different));
                    return false;
                }
                isIPAddressFilled = true;
            }
        }
        if (!isIPAddressFilled) {
            showMessage(getString(R.string.please_fill_ip_address));
            return false;
        }
        return true;
    }

    /**
     * Toggles the soft keyboard. Then, on a computation thread, it passes TRUE through
     * NetworkSettingsUpdateAction as a side step and maps it with NetworkSettingsLoader to a
     * NetworkSettings. Finally it switches back to the main thread so that onNetworkSettingsUpdate
     * can touch the views.
     */
    @Override
    public void fillViews() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
        Observable.just(Boolean.TRUE).subscribeOn(rx.schedulers.Schedulers.computation()).doOnNext(NetworkSettingsUpdateAction.instance)
                .map(NetworkSettingsLoader.instance)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onNetworkSettingsUpdate);
    }

    /**
     * Binds every view field and registers the labels, headers and button with addStyleableView so
     * the base styling reaches them.
     */
    @Override
    public void findViews() {
        etIP1 = (EditText) findViewById(R.id.et_ip1);
        etIP2 = (EditText) findViewById(R.id.et_ip2);
        etIP3 = (EditText) findViewById(R.id.et_ip3);

        etPort = (EditText) findViewById(R.id.et_port);
        etLogin = (EditText) findViewById(R.id.et_login);
        etPassword = (EditText) findViewById(R.id.et_password);

        rbIP1 = (RadioButton) findViewById(R.id.rb_ip1);
        rbIP2 = (RadioButton) findViewById(R.id.rb_ip2);
        rbIP3 = (RadioButton) findViewById(R.id.rb_ip3);

        btnObtainFromServer = (CustomButton) findViewById(R.id.btn_obtain_from_server);
        addStyleableView(btnObtainFromServer);

        addStyleableView((CustomTextView) findViewById(R.id.tv_port));
        addStyleableView((CustomTextView) findViewById(R.id.tv_ip1));
        addStyleableView((CustomTextView) findViewById(R.id.tv_ip2));
        addStyleableView((CustomTextView) findViewById(R.id.tv_ip3));

        addStyleableView((CustomTextView) findViewById(R.id.tv_login));
        addStyleableView((CustomTextView) findViewById(R.id.tv_password));

        tvProfileHeader = (CustomTextView) findViewById(R.id.tv_profile_header);
        addStyleableView(tvProfileHeader);

        tvNetSettingsHeader = (CustomTextView) findViewById(R.id.tv_net_settings_header);
        addStyleableView(tvNetSettingsHeader);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_network_settings;
    }

    /**
     * Back is consumed in every case. Only when validation passes are the settings saved and the
     * key passed to the base class; otherwise the dialog from areNetSettingsValid keeps the user
     * here to correct the fields.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                final NetworkSettings networkSettings = fillNetworkSettings();
                if (areNetSettingsValid(networkSettings)) {
                    NetworkUtils.save(networkSettings);
                    super.onKeyDown(keyCode, event);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setInteractionHandlers() {
        // IP fields accept digits and dots; the login field gets its digit-only listener at the
        // end of this method.
        etIP1.setKeyListener(getNumberKeyListenerIP());
        etIP2.setKeyListener(getNumberKeyListenerIP());
        etIP3.setKeyListener(getNumberKeyListenerIP());

        etPort.setKeyListener(getNumberKeyListenerPORT());

        // Each of the three watchers enables the radio button for its field only while the field
        // holds text, so an empty address cannot be chosen as current.
        etIP1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rbIP1.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etIP2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rbIP2.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etIP3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rbIP3.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Saves the fields as entered, without areNetSettingsValid, before opening
        // AutomaticIPSettingsActivity.
        btnObtainFromServer.setOnClickListener(view -> {
            NetworkUtils.save(fillNetworkSettings());
            final Intent intent = new Intent(NetSettingsActivity.this, AutomaticIPSettingsActivity.class);
            startActivity(intent);
        });
        // Each radio button gets its own check listener, constructed with this activity.
        rbIP1.setOnCheckedChangeListener(new NetSettingsIp2Ip3CheckListener(this));
        rbIP2.setOnCheckedChangeListener(new NetSettingsIp1Ip3CheckListener(this));
        rbIP3.setOnCheckedChangeListener(new NetSettingsIp1Ip2CheckListener(this));
        etLogin.setKeyListener(getNumberKeyListener());
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return false;
    }
}
