/*
 * Screen for editing the stored login and password. setupMenu fills both fields from the
 * CredentialsStore values "login" and "password" and adds the title. setListeners toggles the soft
 * keyboard and gives the login field an InputKeyListener. Back closes an open menu, or otherwise
 * saves through settingsHandler and finishes. applyTheme styles the two labels after the base
 * theme.
 */
package com.telnelia.view.impl;

import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelia.ResourceIds;
import com.telnelia.LayoutIds;
import com.telnelia.StringIds;
import com.telnelia.handler.impl.SettingsHandler;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.CredentialsStore;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.ViewStyler;

public class LoginSettingsActivity extends AnyActivity {
    private EditText loginInput, passwordInput;
    private LinearLayout headerLayout;
    private SettingsHandler settingsHandler;
    private TextView loginLabel, passwordLabel;

    /**
     * No menu toggle on this screen.
     */
    @Override
    protected final void toggleMenu() {
    }

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        ViewStyler.applyStyle(loginLabel);
        ViewStyler.applyStyle(passwordLabel);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        headerLayout = (LinearLayout) findViewById(ResourceIds.login_header_layout);
        loginInput = (EditText) findViewById(ResourceIds.login_input);
        passwordInput = (EditText) findViewById(ResourceIds.password_input);
        loginLabel = (TextView) findViewById(ResourceIds.login_label);
        passwordLabel = (TextView) findViewById(ResourceIds.password_label);

    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.login_settings_activity;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        CredentialsStore passwordStorage = ServiceLocator.get(CredentialsStore.class);
        String login = passwordStorage.getValue("login");
        String password = passwordStorage.getValue("password");
        loginInput.setText(login);
        passwordInput.setText(password);
        TextView titleView = createTitleView(StringIds.login_settings_title);
        headerLayout.addView(titleView, 0);
    }

    @Override
    protected final void setListeners() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard: it shows it if hidden and hides it if shown.
        inputMethodManager.toggleSoftInput(0, 0);
        // As a NumberKeyListener, the listener accepts only the characters it declares, so typing
        // into the login field is limited to that set.
        loginInput.setKeyListener(hideDialogs());
    }

    private NumberKeyListener hideDialogs() {
        return new InputKeyListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returns;
        switch (keyCode) {
            // A Back press while the menu is open only closes the menu; a second press then saves
            // and leaves. Both paths return false.
            case KeyEvent.KEYCODE_BACK:
                if (menu.isOpen()) {
                    menu.close();
                } else {
                    // Saves before finish(), so edits are stored when the screen closes by Back.
                    settingsHandler.save();
                    finish();
                }
                returns = false;
                break;
            default:
                returns = super.onKeyDown(keyCode, event);
        }
        return returns;
    }

}
