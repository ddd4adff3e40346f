/*
 * A condition whose check always passes, whatever the settings.
 */
package com.telnelia.storage.startdialog.conditions;

import com.telnelia.storage.startdialog.IMessageCondition;

public class NoneCondition implements IMessageCondition {
    @Override
    public boolean isValid() {
        return true;
    }
}
