/*
 * Provider whose create returns one shared factory while get builds a new PreferencesManager on
 * every call, so each lookup through it yields a separate instance.
 */
package com.telnelia.storage;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Provider {

    private static final PreferencesManager_Factory INSTANCE = new PreferencesManager_Factory();

    public static PreferencesManager_Factory create() {
        return INSTANCE;
    }

    public static PreferencesManager newInstance() {
        return new PreferencesManager();
    }

    @Override
    public PreferencesManager get() {
        return newInstance();
    }
}
