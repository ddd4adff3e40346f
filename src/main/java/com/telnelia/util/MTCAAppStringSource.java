/*
 * Resolves string resource ids through the global MTCAApplication instance, so that instance must
 * exist first.
 */
package com.telnelia.util;

import com.telnelia.util.interfaces.IStringSource;
import com.telnelia.view.MTCAApplication;

public class MTCAAppStringSource implements IStringSource {
    @Override
    public String getString(int resId) {
        return MTCAApplication.getApplication().getString(resId);
    }
}
