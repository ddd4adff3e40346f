/*
 * Declares how callers get a private-mode SharedPreferences file by name.
 */
package com.telnelia.memory.interfaces;

import android.content.SharedPreferences;

public interface ISharedPreferencesProvider {
    SharedPreferences getSharedPreferencesPrivateMode(String name);
}
