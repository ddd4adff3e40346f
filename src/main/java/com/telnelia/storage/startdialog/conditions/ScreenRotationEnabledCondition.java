package com.telnelia.storage.startdialog.conditions;

import com.telnelia.storage.Settings;
import com.telnelia.storage.startdialog.IMessageCondition;

/**
 * True - if screen rotation is NOT blocked and automatically rotated screen is available
 * False - in all other cases
 */
public class ScreenRotationEnabledCondition implements IMessageCondition {
    @Override
    public boolean isValid() {
        // Reads Settings on every call, so changing the setting changes the result without
        // reloading the messages.
        return Settings.canUserChangeScreenOrientation();
    }
}
