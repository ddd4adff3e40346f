/*
 * Opens named SharedPreferences files in private mode through the application context captured at
 * construction.
 */
package com.telnelia.memory.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnelia.memory.interfaces.ISharedPreferencesProvider;

public class SharedPreferencesProvider implements ISharedPreferencesProvider {
    private Context context;

    public SharedPreferencesProvider(Context appContext) {
        // Keeping the application context instead of the passed one means no Activity is held past
        // its lifetime.
        context = appContext.getApplicationContext();
    }

    @Override
    public SharedPreferences getSharedPreferencesPrivateMode(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
