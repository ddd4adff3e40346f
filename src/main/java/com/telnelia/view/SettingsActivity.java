/*
 * Base settings screen with a radio group of options and a save button. setupMenu adds one styled
 * RadioButton per string from showPendingMessage(). setListeners hands save clicks to the
 * subclass's SettingsSaveHandler. onCreate calls skipRegistration() after the base setup.
 */
package com.telnelia.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.handler.SettingsSaveHandler;

public abstract class SettingsActivity extends AnyActivity {
    protected RadioGroup optionGroup;
    private Button saveButton;

    /**
     * Settings screens offer no menu, so this override does nothing.
     */
    @Override
    protected final void toggleMenu() {

    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        optionGroup = (RadioGroup) findViewById(ResourceIds.option_group);
        saveButton = (Button) findViewById(ResourceIds.save_button);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.settings_activity;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        // showPendingMessage() is called for the null check, for every loop test and for every
        // label; for 3 options that is 1 + 4 + 3 = 8 calls. Subclasses must therefore return the
        // same array each time.
        if (showPendingMessage() != null) {
            for (int i = 0; i < showPendingMessage().length; i++) {
                RadioButton button = new RadioButton(this);
                button.setText(showPendingMessage()[i]);
                ViewStyler.applyButtonStyle(button);
                optionGroup.addView(button);
            }

        }
    }


    @Override
    protected final void setListeners() {
        saveButton.setOnClickListener(getSaveHandler());
    }

    protected abstract SettingsSaveHandler getSaveHandler();

    protected abstract String[] showPendingMessage();

    protected abstract void hideDialogs();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipRegistration();
    }

    /**
     * Exposes the option group, so code outside the activity can read the selected button.
     */
    public final RadioGroup getOptionGroup() {
        return optionGroup;
    }

    protected ListView optionList;
}
