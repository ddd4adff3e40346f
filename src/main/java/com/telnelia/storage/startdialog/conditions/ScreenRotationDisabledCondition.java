package com.telnelia.storage.startdialog.conditions;

import com.telnelia.storage.Settings;
import com.telnelia.storage.startdialog.IMessageCondition;

/**
 * True - if screen rotation is blocked and automatically rotated screen isn't available
 * False - in all other cases
 */
public class ScreenRotationDisabledCondition implements IMessageCondition {

    @Override
    public boolean isValid() {
        // The exact inverse of ScreenRotationEnabledCondition, so exactly one of the two holds at
        // any time.
        return !Settings.canUserChangeScreenOrientation();
    }
}
