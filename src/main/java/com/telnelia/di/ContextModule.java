/*
 * Supplies the application-wide Context that MTCAApplication.getApplication() returns, for code
 * that needs a Context injected.
 */
package com.telnelia.di;

import android.content.Context;

import com.telnelia.view.MTCAApplication;

public final class ContextModule {

    public Context getContex() {
        return MTCAApplication.getApplication();
    }
}
